/*
 * Lazily skips the first count elements of the wrapped sequence and yields the rest; each iterator
 * keeps its own counter. A further drop merges into one wrapper by adding counts, so drop(2) on
 * count 3 gives count 5.
 */
package unnamed

internal class TakeSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, DropTakeSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    // A negative sum means the count overflowed, so the extra elements are skipped on top of this sequence
    override fun drop(n: Int): Sequence<T> =
        (count + n).let { if (it < 0) TakeSequence(this, n) else TakeSequence(sequence, it) }

    /**
     * Example: count 3 over 1..5 yields 4 and 5; if the source is shorter than count, nothing is
     * yielded.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        // Both hasNext and next call this first, so skipping happens on whichever comes first;
        // after that left is 0 and it does nothing.
        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }
    }
}
