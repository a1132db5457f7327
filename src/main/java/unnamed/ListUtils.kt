/*
 * List helpers built on the standard library's internal ListBuilder. newList hands out a mutable
 * builder, and build only accepts that kind of builder, casting it before sealing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package unnamed

import kotlin.collections.builders.ListBuilder

import java.util.Arrays
import java.util.Collections

object ListUtils {
    @JvmStatic
    fun <T> newList(): List<T> = ListBuilder()

    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun <E> build(builder: List<E>): List<E> {
        return (builder as ListBuilder<E>).build()
    }

    @JvmStatic
    fun <T> toObjectArray(array: Array<T>, isVarargs: Boolean): Array<out Any?> {
        // A varargs array already typed Array<Any?> is returned as is; any other array is copied
        // into a new Object array of the same length.
        if (isVarargs && array.javaClass == Array<Any?>::class.java) {
            return array
        }
        return Arrays.copyOf(array, array.size, Array<Any?>::class.java)
    }
}
