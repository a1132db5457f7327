@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.SetBuilder

/**
 * The cast throws ClassCastException unless builder came from createSetBuilder.
 */
internal fun <E> build(builder: MutableSet<E>): Set<E> = (builder as SetBuilder<E>).build()
internal fun <E> createSetBuilder(): MutableSet<E> = SetBuilder()

/** Returns a set containing only the specified object, [element]. */
internal fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)
