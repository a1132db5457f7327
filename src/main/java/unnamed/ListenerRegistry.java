package unnamed;

public class ListenerRegistry {
    /**
     * Final, so reset empties this same list and holders of the reference see it.
     */
    public final ListenerList listeners = new ListenerList();

    public void addListener(Disposable disposable) {
        listeners.add(disposable);
    }

    public void reset() {
        listeners.clear();
    }
}
