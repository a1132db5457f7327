@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Incomplete as ai0
import kotlinx.coroutines.NodeList as aa1

/**
 * A wrapper implementation that just wraps an existing List
 */
internal class ListHolder(override val list: aa1) : ai0 {

    /**
     * Always reports inactive; the wrapped list is returned as is.
     */
    override val isActive: Boolean
        get() = false


    override fun toString(): String = super.toString()
}
