/*
 * A stateless singleton subscription and fusion queue that never holds data, used to signal an
 * immediate completion or error to a subscriber.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public enum EmptySubscription implements QueueSubscription<Object> {
    INSTANCE;


    public static void complete(Subscriber<?> s) {
        // onSubscribe is delivered before the terminal signal, because Reactive Streams requires a
        // subscriber to receive its subscription first.
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    public static void error(Throwable e, Subscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    @Override
    public void request(long n) {
        // Only validates that n is positive; there is nothing to emit, so the amount is otherwise
        // ignored.
        SubscriptionHelper.validate(n);
    }

    @Override
    public void cancel() {
        // deliberately no op
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // deliberately no op
    }

    @Override
    public int requestFusion(int mode) {
        // grants only the asynchronous mode (2), if requested
        return mode & 2;
    }

    @Override
    public boolean offer(Object v) {
        // Nothing is ever queued here, so offers are rejected.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null; // always empty
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
