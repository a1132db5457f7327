package unnamed

/**
 * The items a list shows, in order.
 */
class ItemList<T> {
    val list: MutableList<T> = mutableListOf()

    fun add(item: T) {
        list.add(item)
    }

    fun set(items: List<T>) {
        list.clear()
        list.addAll(items)
    }
}
