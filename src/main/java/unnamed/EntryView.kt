package unnamed

/**
 * A view over backing: size, clear, iteration and lookups delegate to it, so changes show on both
 * sides.
 */
class EntryView<K, V>(@JvmField val backing: h11<K, V>) :
    b0<MutableMap.MutableEntry<K, V>, K, V>() {
    override fun a(): Int = backing.size

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) = backing.q(elements)

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.v()

    override fun l(element: Map.Entry<K, V>) = backing.r(element)

    override fun m(element: MutableMap.MutableEntry<K, V>) =
        backing.K(element)

    /**
     * Entries cannot be added through this view; add and addAll always throw.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>) =
        throw UnsupportedOperationException()

    /**
     * backing.o() runs before the inherited removal.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.o()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.o()
        return super.retainAll(elements)
    }
}
