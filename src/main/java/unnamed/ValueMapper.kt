/*
 * A one-argument function type that lambdas convert to.
 */
package unnamed

fun interface ValueMapper<in P1, out R> : (P1) -> R {
    override fun invoke(p1: P1): R
}
