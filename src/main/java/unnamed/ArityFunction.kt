/*
 * A function type that exposes its argument count as arity.
 */
package unnamed

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
