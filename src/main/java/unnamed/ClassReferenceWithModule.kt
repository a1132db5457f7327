package unnamed

/**
 * Represents a Kotlin class reference in case Kotlin reflection is not available
 */
internal class ClassReferenceWithModule(private val jClass: Class<*>, private val moduleName: String) : gi {

    override fun n(): Class<*> = jClass

    /**
     * Only jClass counts for equality and hash; moduleName is ignored.
     */
    override fun equals(other: Any?): Boolean = other is ClassReferenceWithModule && n() == other.n()

    override fun hashCode(): Int = n().hashCode()

    override fun toString(): String = n().toString() + " (Kotlin reflection is not available)"
}
