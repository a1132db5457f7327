/*
 * Caches one ReflectedScope per class loader, held through weak references in a concurrent map, so
 * an entry whose scope was collected is dropped and rebuilt. forClass reads the map first, then
 * publishes a fresh scope with putIfAbsent.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object ClassLoaderCache {

    @JvmField
    val loaderCache: ConcurrentMap<ClassLoaderKey, WeakReference<ReflectedScope>> =
        ConcurrentHashMap()

    @JvmStatic
    fun Class<*>.forClass(): ReflectedScope {
        val classLoader: ClassLoader = this.safeClassLoader
        val lookupKey = ClassLoaderKey(classLoader)
        val cached = loaderCache[lookupKey]
        if (cached != null) {
            val result = cached.get()
            if (result != null) {
                return result
            }
            // Two-argument remove deletes only this cleared reference, so a newer value stored by
            // another thread stays.
            loaderCache.remove(lookupKey, cached)
        }

        val newValue = ReflectedScope.create(classLoader)
        try {
            // Loops because the value putIfAbsent finds may itself have been collected; that entry
            // is removed and the put retried.
            while (true) {
                val existingWeak: WeakReference<ReflectedScope> =
                    loaderCache.putIfAbsent(lookupKey, WeakReference(newValue)) ?: return newValue
                val existing = existingWeak.get()
                if (existing != null) {
                    return existing
                }
                loaderCache.remove(lookupKey, existingWeak)
            }
        } finally {
            // Releases the class loader held by the lookup key
            lookupKey.setLoader(null)
        }
    }
}
