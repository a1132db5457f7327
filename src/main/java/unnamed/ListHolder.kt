package unnamed

/**
 * A wrapper implementation that just wraps an existing List
 */
internal class ListHolder(private val list: aa1) : ai0 {

    /**
     * Always reports inactive; the wrapped list is returned as is.
     */
    override val isActive: Boolean
        get() = false

    override fun a(): aa1 = list

    override fun toString(): String = super.toString()
}
