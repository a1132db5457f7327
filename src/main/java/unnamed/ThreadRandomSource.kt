/*
 * Random source that gives each thread its own java.util.Random, created when that thread first
 * uses it, so threads never share one generator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.Random
import kotlin.random.AbstractPlatformRandom

internal class ThreadRandomSource : AbstractPlatformRandom() {
    private val implStorage = RandomStorage()

    override val impl: Random get() = implStorage.get()

    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
