package unnamed

import io.reactivex.Single

/**
 * The dashboard values of an installation (DashboardRepository).
 */
interface DashboardSource {
    fun fetchDashboard(
        installationId: String,
        solarPlusCustomerData: SolarPlusCustomerData?,
        wallboxIds: List<String>?
    ): Single<Dashboard>
}
