/*
 * Static provider that builds the DashboardSource from the module's data service and fails on null
 * instead of returning it.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides DashboardSource from ServiceModule.provideDataService.
 */
public final class DashboardSourceFactory {
    public static DashboardSource provide(ServiceModule module, InstallationApiService installationApiService, AppComponents appComponents) {
        return Preconditions.checkNotNullFromProvides(module.provideDataService(installationApiService, appComponents));
    }
}
