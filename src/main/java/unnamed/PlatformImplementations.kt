/*
 * Keeps platform hooks in open methods that a subclass can override: attaching a suppressed
 * exception through a Throwable.addSuppressed found by reflection, and the default Random source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Method
import kotlin.random.Random

internal open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Reflection.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultPlatformRandom(): Random {
        return ThreadRandomSource()
    }

    /**
     * A Kotlin object is initialized on first access, so the reflective method lookups run once,
     * when addSuppressed first reaches them.
     */
    private object Reflection {
        /**
         * Looked up once; when it is null, addSuppressed does nothing.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
