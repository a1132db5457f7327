/*
 * Callback interface for a push source: a subscription handle, items, then an error or completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
