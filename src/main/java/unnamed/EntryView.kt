/*
 * Mutable entry-set view over a MapBuilder, so reads and removals go straight to the backing map.
 * Entries cannot be added through the view. Bulk removals check that the backing map is mutable
 * before using the inherited element-by-element logic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import kotlin.collections.builders.AbstractMapBuilderEntrySet
import kotlin.collections.builders.MapBuilder

class EntryView<K, V>(@JvmField val backing: MapBuilder<K, V>) :
    AbstractMapBuilderEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int get() = backing.size

    /**
     * Adding through the view is not supported, since the view only reflects entries already in
     * the backing map.
     */
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) = backing.containsAllEntries(elements)

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.entriesIterator()

    override fun containsEntry(element: Map.Entry<K, V>) = backing.containsEntry(element)

    override fun remove(element: MutableMap.MutableEntry<K, V>) =
        backing.removeEntry(element)

    override fun add(element: MutableMap.MutableEntry<K, V>) =
        throw UnsupportedOperationException()

    /**
     * backing.checkIsMutable() runs before the inherited removal.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        // The check runs first, so a read-only backing map throws even when no given element is
        // present.
        return super.removeAll(elements)
    }

    /**
     * Same guard as removeAll, so a read-only map fails before any entry is compared.
     */
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
