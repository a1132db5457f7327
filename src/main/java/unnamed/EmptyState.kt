/*
 * Job state that is incomplete and has no node list; the flag sets isActive, and toString prints
 * "Empty{Active}" or "Empty{New}".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.NodeList

class EmptyState(@JvmField val active: Boolean) : Incomplete {
    override val list: NodeList? get() {
        return null
    }

    override val isActive: Boolean get() {
        return active
    }

    override fun toString(): String {
        return "Empty{${if (isActive) "Active" else "New"}}"
    }
}
