/*
 * Collects Rx disposables in one CompositeDisposable so reset disposes them all while still
 * accepting new ones.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ListenerRegistry {
    public final CompositeDisposable listeners = new CompositeDisposable();

    public void addListener(Disposable disposable) {
        listeners.add(disposable);
    }

    public void reset() {
        listeners.clear();
    }
}
