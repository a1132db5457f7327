package unnamed

import java.util.Random

internal class ThreadRandomSource : p0() {
    private val implStorage = RandomStorage()

    override fun c(): Random = implStorage.get()

    /**
     * Each thread lazily gets its own Random, so no instance is shared between threads.
     */
    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
