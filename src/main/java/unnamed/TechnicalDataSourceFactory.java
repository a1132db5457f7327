/*
 * Returns the TechnicalDataSource that the module builds around the technical data API service; a
 * null result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides TechnicalDataSource from ServiceModule.provideTechnicalDataService.
 */
public final class TechnicalDataSourceFactory {
    public static TechnicalDataSource provide(ServiceModule module, TechnicalDataApiService technicalDataApiService) {
        return Preconditions.checkNotNullFromProvides(module.provideTechnicalDataService(technicalDataApiService));
    }
}
