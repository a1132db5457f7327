/*
 * Emits 0, 1, 2 and onward to each subscriber, after initialDelay and then once every period. Each
 * subscription gets its own IntervalObserver, which is both the Disposable given to the subscriber
 * and the Runnable the scheduler runs. It holds the scheduled task's Disposable in its
 * AtomicReference, so disposing it cancels the schedule. Counts are kept per subscriber.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Periodically gives an increasing numbers
 */
public final class IntervalObservable extends Observable<Long>{

	public final long initialDelay;
	public final long period;
	public final TimeUnit unit;
	public final Scheduler scheduler;

	public IntervalObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
		this.initialDelay = initialDelay;
		this.period = period;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public void subscribeActual(Observer<? super Long> observer) {
		IntervalObserver observerIntervalObserver = new IntervalObserver(observer);
		// onSubscribe runs before anything is scheduled, so the subscriber can dispose before the
		// first tick.
		observer.onSubscribe(observerIntervalObserver);


		Scheduler scheduler = this.scheduler;
		// For an TrampolineScheduler scheduler the worker itself is held as the resource, so disposal reaches the
		// worker; otherwise the periodic task's handle is held.
		if(scheduler instanceof TrampolineScheduler) {
			Scheduler.Worker worker = scheduler.createWorker();
			observerIntervalObserver.setResource(worker);
			worker.schedulePeriodically(observerIntervalObserver, initialDelay, period, unit);
		} else {
			observerIntervalObserver.setResource(scheduler.schedulePeriodicallyDirect(observerIntervalObserver, initialDelay, period, unit));
		}
	}



	public static final class IntervalObserver
			extends AtomicReference<Disposable>
			implements Disposable, Runnable {

		public final Observer<? super Long> observer;

		/**
		 * The next value to emit, starting at 0; only run reads or changes it.
		 */
		public long count;

		public IntervalObserver(Observer<? super Long> observer) {
			this.observer = observer;
		}

		public void setResource(Disposable d) {
			// setOnce stores d only once; if the observer is already disposed, d is disposed at
			// once, so a schedule set up after an early dispose is cancelled.
			DisposableHelper.setOnce(this, d);
		}

		// Disposes the scheduled resource
		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		// Whether the scheduled resource has been disposed
		@Override
		public boolean isDisposed() {
			return get() == DisposableHelper.DISPOSED;
		}

		@Override
		public void run() {
			if (get() != DisposableHelper.DISPOSED) {
				// count++ emits the current value and then advances it, giving 0, 1, 2 and so on.
				observer.onNext(count++);
			}
		}
	}
}
