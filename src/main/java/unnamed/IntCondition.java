package unnamed;

/**
 * A boolean-valued condition on one {@code int} argument.
 */
public interface IntCondition {
    /**
     * Evaluates this condition on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the condition, otherwise {@code false}
     */
    boolean test(int value);

}
