@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.coroutines.Incomplete as ai0
import kotlinx.coroutines.NodeList as aa1

class EmptyState(@JvmField val active: Boolean) : ai0 {
    /**
     * Always null; only the active flag differs between instances.
     */
    override val list: aa1? get() {
        return null
    }

    override val isActive: Boolean get() {
        return active
    }

    override fun toString(): String {
        // Prints Empty{Active} or Empty{New}.
        return "Empty{${if (isActive) "Active" else "New"}}"
    }
}
