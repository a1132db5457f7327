/*
 * Returns the TechnicalDataApiService that the module builds from the API client and interceptor;
 * a null result from the module throws instead.
 */
package unnamed;

import okhttp3.Interceptor;
import dagger.internal.Preconditions;

/**
 * Provides TechnicalDataApiService from ApiModule.provideTechnicalDataApiService.
 */
public final class TechnicalDataApiServiceFactory {
    public static TechnicalDataApiService provide(ApiModule module, ApiClient apiClient, Interceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(module.provideTechnicalDataApiService(apiClient, interceptor));
    }
}
