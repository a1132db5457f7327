package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides DataService from ServiceModule.provideDataService.
 */
public final class AccountUseCaseFactory {
    public static DashboardSource provide(ServiceModule module, InstallationApiService installationApiService, AppComponents appComponents) {
        return Preconditions.checkNotNullFromProvides(module.provideDataService(installationApiService, appComponents));
    }
}
