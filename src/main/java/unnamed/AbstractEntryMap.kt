package unnamed

import java.util.AbstractMap

/**
 * Base class for maps whose contents are defined by their entry set.
 *
 * Implementing classes provide the actual implementation of the entry set.
 */
internal abstract class AbstractEntryMap<K, V> :
    AbstractMap<K, V>(),
    MutableMap<K, V>
{
    /**
     * AbstractMap derives every lookup, size and iteration from this set, so it defines the map's
     * contents.
     */
    abstract override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
}
