/*
 * Static Dagger provider whose only added step is a null check on the module's result.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides InstallationApiService from NetworkModule.createInstallationApi.
 */
public final class RemoteApiFactory {
    public static InstallationApiService provide(NetworkModule module, ApiClient apiClient, LoginRepository authenticator, AuthHeaderInterceptor authInterceptor) {
        // checkNotNullFromProvides throws for a null module result, so no null reaches the graph.
        return Preconditions.checkNotNullFromProvides(module.createInstallationApi(apiClient, authenticator, authInterceptor));
    }
}
