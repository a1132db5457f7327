/*
 * Wraps a Java Class as a Kotlin class container when reflection is unavailable: equality, hash
 * and text come from the wrapped class, while members throws.
 */
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer

/**
 * Represents a Kotlin class reference in case Kotlin reflection is not available
 */
internal class ClassReferenceWithModule(override val jClass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {

    fun n(): Class<*> = jClass

    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw kotlin.jvm.KotlinReflectionNotSupportedError()

    /**
     * moduleName is not compared, so wrappers of one class with different module names are equal.
     */
    override fun equals(other: Any?): Boolean = other is ClassReferenceWithModule && n() == other.n()

    override fun hashCode(): Int = n().hashCode()

    override fun toString(): String = n().toString() + " (Kotlin reflection is not available)"
}
