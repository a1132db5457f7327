package unnamed

/**
 * A function type of three arguments returning R, callable with the invoke operator.
 */
interface TriFunction<P1, P2, P3, R> : Function<R> { operator fun invoke(p1: P1, p2: P2, p3: P3): R }
