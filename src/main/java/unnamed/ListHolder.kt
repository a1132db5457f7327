@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.NodeList

/**
 * A wrapper implementation that just wraps an existing List
 */
internal class ListHolder(override val list: NodeList) : Incomplete {

    /**
     * Always reports inactive; the wrapped list is returned as is.
     */
    override val isActive: Boolean
        get() = false


    override fun toString(): String = super.toString()
}
