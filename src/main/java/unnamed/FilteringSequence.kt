/*
 * Lazily yields source elements until the first one failing the predicate, then ends, so later
 * elements are never read. For source 2, 4, 5, 6 with an evenness test it yields 2 and 4.
 */
package unnamed

import java.util.NoSuchElementException

internal class FilteringSequence<out T>(
          private val source      : Sequence<T>,
          private val predicate   : ValueMapper<T,Boolean>) : Sequence<T>
{
    override fun iterator() =
        object : Iterator<T> {
        
            private  val sourceIterator = source.iterator()
            // -1: next element not computed yet, 0: no further element, 1: nextValue holds the next element
            private  var state = -1
            private  var nextValue: T? = null
    
            // Stops at the first element that does not match the predicate
            private fun advance() {
                if (sourceIterator.hasNext()) {
                    val n = sourceIterator.next()
                    if (predicate(n)) {
                        nextValue = n
                        state = 1
                        return
                    }
                }
                // Reached on exhaustion or a failing element; state 0 is never reset, so iteration
                // stays finished.
                state = 0
            }
            override fun hasNext(): Boolean {
                if (state == -1)
                    advance()
                return state == 1
            }
    
            override fun next(): T {
                if (state == -1)
                    advance()
                if (state == 0)
                    throw NoSuchElementException()
                @Suppress("UNCHECKED_CAST","USELESS_CAST")
                val next = nextValue as T
                nextValue = null
                // Resetting to -1 makes the following hasNext or next pull a fresh element.
                state = -1
                return next
            }
    
        }
}
