package unnamed;

/**
 * Maps a {@link ValueSource} to a result of type {@code T}.
 */
public interface ResultMapper<T> {
    Constants CONSTANTS = Constants.INSTANCE;

    T map(ValueSource valueSource);

    final class Constants {
        public static final ResultMapper.Constants INSTANCE = new ResultMapper.Constants();
        /**
         * A single shared instance that wraps an empty collection. getEmpty always returns this
         * same object.
         */
        public static final ResultMapper EMPTY = new EmptyResult<>(CollectionFactory.empty());

        public final ResultMapper getEmpty() {
            return EMPTY;
        }
    }
}
