package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one service per Retrofit interface, created on first use.
 */
class AuthServiceFactory(private val services: MutableMap<Class<*>, Any>) {

    @Suppress("UNCHECKED_CAST")
    fun <I> getOrCreate(apiInterface: Class<out I>, create: () -> I): I =
        services.getOrPut(apiInterface) { create() as Any } as I
}

object ServiceFactoryDefaults {
    fun provide(): MutableMap<Class<*>, Any> = ConcurrentHashMap()
}
