package unnamed

/**
 * A function that takes 4 arguments.
 *
 * @param P1 the type of the first argument
 * @param P2 the type of the second argument
 * @param P3 the type of the third argument
 * @param P4 the type of the fourth argument
 * @param R the return type of the function
 */
public interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>
