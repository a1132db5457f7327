package unnamed

import kotlinx.coroutines.internal.a

/**
 * Wraps a removed reference; printing it gives Removed[...] around the ref's own text.
 */
class RemovedRef(@JvmField val ref: a) {
    override fun toString(): String = "Removed[$ref]"
}
