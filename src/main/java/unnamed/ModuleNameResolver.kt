/*
 * Finds the JVM module name of a continuation's class by reflection. It loads the Method handles
 * once and caches them, or caches a NONE marker when the module API cannot be reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

import java.lang.reflect.Method

object ModuleNameResolver {
    private class ReflectionHandles(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val nameMethod: Method?,
    )

    private var cachedReflection: ReflectionHandles? = null

    /**
     * Sentinel for a failed lookup, compared by identity so later calls return null without
     * retrying reflection.
     */
    private val NONE = ReflectionHandles(null, null, null)

    internal fun getModuleName(continuation: BaseContinuationImpl): String? {
        val reflection = cachedReflection ?: loadReflection(continuation)
        if (reflection === NONE) return null

        // Each step returns null if a handle or its result is null; a name that is not a String
        // also gives null.
        val module = reflection.getModuleMethod?.invoke(continuation.javaClass) ?: return null
        val descriptor = reflection.getDescriptorMethod?.invoke(module) ?: return null
        val name = reflection.nameMethod?.invoke(descriptor)
        return name as? String
    }

    private fun loadReflection(continuation: BaseContinuationImpl): ReflectionHandles {
        return try {
            val getModule = Class::class.java.getDeclaredMethod("getModule")
            val moduleClass =
                continuation.javaClass.classLoader.loadClass("java.lang.Module")
            val getDescriptor = moduleClass.getDeclaredMethod("getDescriptor")
            val descClass =
                continuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val getName = descClass.getDeclaredMethod("name")
            ReflectionHandles(getModule, getDescriptor, getName).also { cachedReflection = it }
        } catch (_: Exception) {
            NONE.also { cachedReflection = it }
        }
    }
}
