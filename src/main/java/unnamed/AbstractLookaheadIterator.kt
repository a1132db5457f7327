/*
 * Base iterator that computes its next element lazily: hasNext calls the subclass's computeNext,
 * which must call setNext with an element or done at the end, and next hands out the cached
 * element.
 */
package unnamed

internal abstract class AbstractLookaheadIterator<T> : Iterator<T> {
    private var next: T? = null
    private var state = c42.NotReady

    abstract fun computeNext()

    fun setNext(value: T) {
        next = value
        state = c42.Ready
    }

    fun done() {
        state = c42.Done
    }

    fun tryToComputeNext(): Boolean {
        // Failed remains only if computeNext calls neither setNext nor done; the next hasNext then
        // fails its require check.
        state = c42.Failed
        computeNext()
        return state == c42.Ready
    }

    override fun hasNext(): Boolean {
        require(state != c42.Failed)
        return when (state) {
            c42.Done -> false
            c42.Ready -> true
            else -> tryToComputeNext()
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Going back to NotReady makes the following hasNext compute a new element.
        state = c42.NotReady
        @Suppress("UNCHECKED_CAST")
        return next as T
    }
}
