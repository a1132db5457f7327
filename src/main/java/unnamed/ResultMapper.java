package unnamed;

import dagger.internal.Preconditions;

public final class ResultMapper {

    /**
     * Static helper. The created value goes through ModelFactory.requireNonNull before it is
     * returned.
     */
    public static LoginApiService toModel(final NetworkModule networkModule, final ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.createAuthApi(apiClient));
    }
}
