/*
 * Flattening sequence: each source element goes through transformer, then iterator turns the
 * result into an inner iterator whose elements are yielded in order, skipping empty ones. Work is
 * lazy, and each iterator() call starts a fresh pass.
 */
package unnamed

import java.util.NoSuchElementException

private class TransformingSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {

    override fun iterator(): Iterator<E> = object : Iterator<E> {

        var currentIterator: Iterator<E>? = null
        val sourceIterator = sequence.iterator()

        // Moves to the next non-empty inner iterator; false once the source is exhausted.
        private fun advance(): Boolean {
            // Drops an exhausted inner iterator so the loop fetches the next source element.
            currentIterator?.let { if (!it.hasNext()) currentIterator = null }
            while (currentIterator == null) {
                if (sourceIterator.hasNext()) {
                    val input = sourceIterator.next()
                    val iterator = iterator(transformer(input))
                    if (iterator.hasNext()) {
                        currentIterator = iterator
                        break
                    }
                } else return false
            }
            return true
        }

        override fun hasNext(): Boolean {
            return advance()
        }

        // Calling advance here too lets next work without a preceding hasNext; advance consumes
        // nothing while the current inner iterator still has elements.
        override fun next(): E {
            if (!advance()) throw NoSuchElementException()
            return currentIterator!!.next()
        }

    }
}
