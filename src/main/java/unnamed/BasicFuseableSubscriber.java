package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A Subscriber implementation that consumes an upstream Subscription
 * with support for QueueSubscription fusion.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class BasicFuseableSubscriber<T, R> implements Subscriber<T>, QueueSubscription<R> {

    public final Subscriber<? super R> downstream;

    public Subscription upstream;

    public QueueSubscription<T> qd;

    public boolean done;

    public int sourceMode;

    public BasicFuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Subscription s) {
        // A second subscription is rejected, so upstream is assigned at most once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;

            // qd stays null for a non-queue upstream. isEmpty and clear require it to be set.
            if (s instanceof QueueSubscription) {
                this.qd = (QueueSubscription<T>)s;
            }

            if (beforeDownstream()) {

                downstream.onSubscribe(this);

                afterDownstream();
            }
        }
    }

    /**
     * Called before onSubscribe is called on the downstream.
     * <p>
     * if false is returned, onSubscribe won't be called on downstream.
     * @return true if the preparation succeeded, false to indicate the
     *         downstream won't get an onSubscribe.
     */
    public boolean beforeDownstream() {
        return true;
    }

    /**
     * Called after the onSubscribe has been called on the downstream.
     */
    public void afterDownstream() {

    }

    @Override
    public void onError(Throwable t) {
        // A late error goes to the global handler, so downstream sees at most one terminal signal.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            // A second completion is dropped silently.
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final boolean offer(R value) {
        // In fused mode, values are only pulled, never pushed in.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        return this.qd.isEmpty();
    }

    @Override
    public void clear() {
        this.qd.clear();
    }

    /**
     * Fail with the given Throwable: rethrows fatal errors, cancels the
     * upstream and signals the error.
     * @param t the Throwable to signal
     */
    public final void fail(Throwable t) {
        // Fatal errors are rethrown first, without cancelling. The upstream is cancelled before
        // onError so that it stops emitting.
        Exceptions.throwIfFatal(t);
        this.upstream.cancel();
        onError(t);
    }

    /**
     * Requests fusion from the upstream unless the boundary flag (4) is set
     * in the given mode.
     * @param mode the fusion mode requested
     * @return the established fusion mode, or 0 if none
     */
    public final int transitiveBoundaryFusion(int mode) {
        QueueFuseable<T> qs = this.qd;
        // For example, mode 6 has bit 4 set, so it returns 0 without asking upstream.
        if (qs != null && (mode & 4) == 0) {
            int establishedMode = qs.requestFusion(mode);
            // sourceMode changes only when fusion succeeds.
            if (establishedMode != 0) {
                sourceMode = establishedMode;
            }
            return establishedMode;
        }
        return 0;
    }
}
