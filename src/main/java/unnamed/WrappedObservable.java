/*
 * Makes any SingleSource usable where a Single is needed by handing each subscriber straight to
 * the wrapped source, with no operators added.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class WrappedObservable<T> extends Single<T> {
    public final SingleSource<T> source;

    public WrappedObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}
