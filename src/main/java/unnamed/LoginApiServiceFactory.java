/*
 * Dagger provision helper; checkNotNullFromProvides throws a NullPointerException when the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LoginApiServiceFactory {

    /**
     * Provides LoginApiService from NetworkModule.createAuthApi.
     */
    public static LoginApiService provide(final NetworkModule networkModule, final ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.createAuthApi(apiClient));
    }
}
