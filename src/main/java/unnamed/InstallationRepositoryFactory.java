/*
 * Static provider that asks ServiceModule for the InstallationRepository built from the context,
 * API service and app components.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides InstallationRepository from ServiceModule.provideInstallationRepository.
 */
public final class InstallationRepositoryFactory {
    public static InstallationRepository provide(ServiceModule module, Context context, InstallationApiService installationApiService, AppComponents appComponents) {
        // checkNotNullFromProvides throws if the module returned null, so callers never get a null
        // repository.
        return Preconditions.checkNotNullFromProvides(module.provideInstallationRepository(context, installationApiService, appComponents));
    }
}
