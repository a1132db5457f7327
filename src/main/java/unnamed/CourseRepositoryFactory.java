/*
 * Static provider that hands its three dependencies to the module and returns the result unchanged
 * unless it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides CourseRepository from ServiceModule.provideInstallationSync.
 */
public final class CourseRepositoryFactory {
    public static CourseRepository provide(ServiceModule module, InstallationRepository installationRepository, InstallationApiService installationApiService, AppComponents appComponents) {
        // A null from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideInstallationSync(installationRepository, installationApiService, appComponents));
    }
}
