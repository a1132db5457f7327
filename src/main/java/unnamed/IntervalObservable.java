package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Periodically gives an increasing numbers
 */
public final class IntervalObservable extends nb1<Long>{

	public final long initialDelay;
	public final long period;
	public final TimeUnit unit;
	public final kx1 scheduler;

	public IntervalObservable(long initialDelay, long period, TimeUnit unit, kx1 scheduler) {
		this.initialDelay = initialDelay;
		this.period = period;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public void N(bd1<? super Long> observer) {
		IntervalObserver observerIntervalObserver = new IntervalObserver(observer);
		// The observer receives the disposable before scheduling, so it can cancel before the
		// first tick.
		observer.c(observerIntervalObserver);


		kx1 scheduler = this.scheduler;
		// For an fc2 scheduler the worker itself is held as the resource, so disposal reaches the
		// worker; otherwise the periodic task's handle is held.
		if(scheduler instanceof fc2) {
			kx1.c worker = scheduler.b();
			observerIntervalObserver.setResource(worker);
			worker.d(observerIntervalObserver, initialDelay, period, unit);
		} else {
			observerIntervalObserver.setResource(scheduler.e(observerIntervalObserver, initialDelay, period, unit));
		}
	}



	public static final class IntervalObserver
			extends AtomicReference<bz>
			implements bz, Runnable {

		public final bd1<? super Long> observer;

		/**
		 * Only run touches count, and emitted values go 0, 1, 2, and so on.
		 */
		public long count;

		public IntervalObserver(bd1<? super Long> observer) {
			this.observer = observer;
		}

		public void setResource(bz d) {
			gz.l(this, d);
		}

		// Disposes the scheduled resource
		@Override
		public void g() {
			gz.b(this);
		}

		// Whether the scheduled resource has been disposed
		@Override
		public boolean k() {
			return get() == gz.DISPOSED;
		}

		@Override
		public void run() {
			// Ticks that still fire after disposal emit nothing.
			if (get() != gz.DISPOSED) {
				observer.e(count++);
			}
		}
	}
}
