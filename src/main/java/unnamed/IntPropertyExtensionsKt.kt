/*
 * Adds i to an ObservableInt's value; a negative i decrements it.
 */
package unnamed

import androidx.databinding.ObservableInt

@Suppress("NOTHING_TO_INLINE")
inline fun ObservableInt.increment(i: Int) {
    this.set(this.get() + i)
}
