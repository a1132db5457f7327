package unnamed;

/**
 * The second class that shared the name ResultMapper (ResultMapper.2.java): a library piece whose
 * ValueSource, EmptyResult and CollectionFactory belong to a library that could not be identified, so it
 * stays out of the build (app.excluded).
 */
public final class ResultMapperOfValues {

    /**
     * Maps a {@link ValueSource} to a result of type {@code T}.
     */
    public interface Mapper<T> {
        Constants CONSTANTS = Constants.INSTANCE;

        T map(ValueSource valueSource);

        final class Constants {
            public static final ResultMapperOfValues.Mapper.Constants INSTANCE = new ResultMapperOfValues.Mapper.Constants();
            /**
             * A single shared instance that wraps an empty collection. getEmpty always returns this
             * same object.
             */
            public static final ResultMapperOfValues.Mapper EMPTY = new EmptyResult<>(CollectionFactory.empty());

            public final ResultMapperOfValues.Mapper getEmpty() {
                return EMPTY;
            }
        }
    }
}
