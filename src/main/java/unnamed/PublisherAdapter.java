package unnamed;

/**
 * Turns a single-value source into a completion. Every subscribeObserver call subscribes the
 * source again.
 */
public final class PublisherAdapter<T> extends CompletionSource {

    public final ValueSource<T> source;

    public PublisherAdapter(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeObserver(CompletionObserver co) {
        source.subscribe(new SubscriberBridge<>(co));
    }

    public static final class SubscriberBridge<T> implements ValueObserver<T> {
        public final CompletionObserver downstream;

        public SubscriberBridge(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Cancelable d) {
            this.downstream.onSubscribe(d);
        }

        /**
         * Just pass through; ignore the value
         *
         * @param t item
         */
        @Override
        public void onSuccess(T t) {
            // The success value is dropped. Only completion reaches downstream, while errors and
            // subscription pass straight through.
            downstream.onComplete();
        }

    }

}
