/*
 * Links a Future to a disposal state held in this atomic reference, so disposal cancels the future
 * whether it happens before or after the future is set. The reference starts null, holds the
 * latest future, and ends at a sentinel compared by identity.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    /** Terminal state in which futures set later are ignored. */
    public static final FutureTask<Void> DISPOSED;
    /** State set by dispose(); futures set later are cancelled. */
    public static final FutureTask<Void> CANCELLED;

    static {
        DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
        CANCELLED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    }

    public final Runnable task;

    public Thread runner;

    public FutureDisposable(Runnable task) {
        this.task = task;
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == DISPOSED || f == CANCELLED;
    }

    public final void setFuture(Future<?> future) {
        // Retries when a concurrent dispose or setFuture changes the reference between the read
        // and the compareAndSet.
        for (;;) {
            Future<?> a = get();

            if (a == DISPOSED) {
                return;
            }

            if (a == CANCELLED) {
                // Interrupts the running task unless the caller is the runner thread itself.
                future.cancel(runner != Thread.currentThread());
                return;
            }

            if (compareAndSet(a, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> f = get();

        if (f != DISPOSED && f != CANCELLED) {
            Future<?> d = CANCELLED;

            if (f != d && compareAndSet(f, d)) {
                if (f != null) {
                    // The same interruption rule as in setFuture applies.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }
}
