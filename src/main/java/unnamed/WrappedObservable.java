package unnamed;

public final class WrappedObservable<T> extends j02<T> {
    public final b12<T> source;

    public WrappedObservable(b12<T> source) {
        this.source = source;
    }

    @Override
    public void t(y02<? super T> observer) {
        this.source.b(observer);
    }
}
