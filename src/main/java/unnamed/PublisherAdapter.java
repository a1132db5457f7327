/*
 * Adapts a SingleSource into a Completable. Each subscriber gets its own bridge, which passes the
 * Disposable and any error straight to the completable observer and turns a success into
 * onComplete, dropping the value.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

/**
 * Turns a single-value source into a completion. Every subscribeActual call subscribes the
 * source again.
 */
public final class PublisherAdapter<T> extends Completable {

    public final SingleSource<T> source;

    public PublisherAdapter(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver co) {
        source.subscribe(new SubscriberBridge<>(co));
    }

    public static final class SubscriberBridge<T> implements SingleObserver<T> {
        public final CompletableObserver downstream;

        public SubscriberBridge(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Handing the source's Disposable down unchanged lets a downstream dispose cancel the
            // single source directly.
            this.downstream.onSubscribe(d);
        }

        /**
         * Just pass through; ignore the value
         *
         * @param t item
         */
        @Override
        public void onSuccess(T t) {
            downstream.onComplete();
        }

    }

}
