@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * An [Iterable] that transforms each element of the source [Iterator]'s sequence into a [IndexedValue].
 *
 * [iterator] returns an [IndexingIterator] that traverses the [Iterator] returned by [iteratorFactory],
 * associating each element with its positioning index within said sequence.
 *
 * Each call to [iterator] will cause [iteratorFactory] to be invoked and the return value to be wrapped
 * into a new [IndexingIterator].
 */
class IndexedIterable<out T>(
          /**
     * Factory for [source][Iterator] objects to apply [IndexedValue] to.
     */
    val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>>
{
    /**
     * Create a [IndexingIterator] delegating its traversal to a new iterator from [iteratorFactory].
     *
     * @return the [IndexingIterator] to use
     */
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
