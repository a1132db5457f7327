package unnamed;

import dagger.internal.Preconditions;

public final class ResultMapper {

    /**
     * Static helper. The created value goes through ModelFactory.requireNonNull before it is
     * returned.
     */
    public static LoginApiService toModel(final NetworkModule networkModule, final ApiClient2 apiClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.createAuthApi(apiClient));
    }

    /**
     * Maps a {@link ValueSource} to a result of type {@code T}.
     */
    public interface Mapper<T> {
        Constants CONSTANTS = Constants.INSTANCE;

        T map(ValueSource valueSource);

        final class Constants {
            public static final ResultMapper.Mapper.Constants INSTANCE = new ResultMapper.Mapper.Constants();
            /**
             * A single shared instance that wraps an empty collection. getEmpty always returns this
             * same object.
             */
            public static final ResultMapper.Mapper EMPTY = new EmptyResult<>(CollectionFactory.empty());

            public final ResultMapper.Mapper getEmpty() {
                return EMPTY;
            }
        }
    }
}
