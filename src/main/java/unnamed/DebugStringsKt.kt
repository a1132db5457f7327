/*
 * Debug-string helpers: a receiver's simple class name, its identity hash in hex, and a
 * Continuation description that falls back to the class name plus hex hash when toString throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

val Any.classSimpleName: String
    get() {
        return javaClass.simpleName
    }

val Any.hexAddress: String
    get() {
        return Integer.toHexString(System.identityHashCode(this))
    }

public fun Continuation<*>.describe(): String {
    if (this is DispatchedContinuation<*>) return toString()
    return runCatching { "$this@${hexAddress}" }
        .getOrElse { "${javaClass.name}@$hexAddress" }
}
