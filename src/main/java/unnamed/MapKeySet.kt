/*
 * Exposes the keys of a Kotlin internal MapBuilder as a mutable set view. Size, lookup, iteration,
 * clearing and removal go straight to the backing map, so changes show in both. Adding elements
 * throws UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.collections.AbstractMutableSet
import kotlin.collections.builders.MapBuilder

class MapKeySet<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {

    override val size: Int get() = backing.size

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun remove(element: E): Boolean = backing.removeKey(element)

    /**
     * checkIsMutable runs first, so a read-only backing map fails at once, even when nothing would
     * be removed.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
