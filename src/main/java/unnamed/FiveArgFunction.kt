/*
 * Function type with five parameters and result R; it declares no invoke of its own.
 */
package unnamed

interface FiveArgFunction<P1, in P2, in P3, in P4, in P5, out R> : Function<R>
