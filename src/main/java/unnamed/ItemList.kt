package unnamed

import androidx.databinding.BaseObservable

/**
 * A list a binding observes: every change notifies the observers once.
 */
class ItemList<T> : BaseObservable() {
    val list: MutableList<T> = mutableListOf()

    /** Replaces the whole content. */
    fun set(items: List<T>) {
        list.clear()
        list.addAll(items)
        notifyChange()
    }

    fun add(item: T) {
        list.add(item)
        notifyChange()
    }
}
