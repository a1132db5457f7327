/*
 * Holds factory methods that build repositories and data sources over the API services, taking
 * each DAO from the AppComponents argument; every call constructs a new instance.
 * provideLoginService builds the same kind of LoginRepository as provideLoginRepository in
 * NetworkModule2.
 */
package unnamed

import android.content.Context

class ServiceModule {

    /**
     * Returns a CourseRepository that combines the given installation repository, the API service
     * and the course DAO.
     */
    fun provideInstallationSync(
        installationRepository: InstallationRepository, installationApiService: InstallationApiService, dbAccessor: AppComponents,
    ): CourseRepository {
        return CourseRepositoryImpl(installationRepository, installationApiService, dbAccessor.getCourseDao())
    }

    fun provideDataService(
        installationApiService: InstallationApiService, dbAccessor: AppComponents,
    ): DashboardSource = DashboardRepository(installationApiService, dbAccessor.getDashboardDao())

    /**
     * Needs the app Context in addition to the service and the installation DAO.
     */
    fun provideInstallationRepository(
        appContext: Context,
        installationApiService: InstallationApiService,
        dbAccessor: AppComponents
    ): InstallationRepository {
        return InstallationRepositoryImpl(appContext, installationApiService, dbAccessor.getInstallationDao())
    }

    fun provideLoginService(loginApiService: LoginApiService, serviceLocator: ServiceLocator): LoginRepository =
        LoginRepository(loginApiService, serviceLocator.tokenStore)

    fun provideSettingsStore(appContext: Context): SettingsRepository {
        return SettingsStoreImpl(appContext)
    }

    /**
     * The TechnicalDataMapper is returned as the TechnicalDataSource and is built over the API
     * service alone.
     */
    fun provideTechnicalDataService(
        technicalDataApiService: TechnicalDataApiService,
    ): TechnicalDataSource = TechnicalDataMapper(technicalDataApiService)
}
