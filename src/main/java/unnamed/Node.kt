package unnamed

/**
 * Operation that may be backed by a [Decision]; operations are ordered by the sort keys of their decisions.
 */
abstract class Node {
    abstract val decision: Decision<*>?

    fun isBefore(that: Node): Boolean {
        val thisD = this.decision ?: return false
        val thatD = that.decision ?: return false
        return thisD.sortKey < thatD.sortKey
    }

    abstract fun decide(affected: Any?): Any?

    override fun toString(): String = "$classSimpleName@$hexAddress"
}
