/*
 * Fetches the dashboard for an installation from the API and maps the response to a Dashboard. On
 * success, it stores the current values through the DAO as one entity. Failures pass on through
 * the Single without touching the database.
 */
package unnamed

import io.reactivex.Single

class DashboardRepository(
    private val installationApiService: InstallationApiService,
    private val dashboardDao: DashboardDao
) : DashboardSource {
    override fun fetchDashboard(
        installationId: String,
        solarPlusCustomerData: SolarPlusCustomerData?,
        wallboxIds: List<String>?
    ): Single<Dashboard> {
        // The customer fields are null when no SolarPlus data is given; wallbox ids are sent as
        // one comma-joined string, e.g. ["a","b"] becomes "a,b".
        return installationApiService.getDashboard(
            installationId, solarPlusCustomerData?.customerId,
            solarPlusCustomerData?.contractId,
            solarPlusCustomerData?.accountId,
            solarPlusCustomerData?.meterId,
            wallboxIds?.joinToString(",")
        ).map { DashboardMapper.map(it) }
            .doOnSuccess(this::safeCurrentDashboardValues)
    }

    private fun safeCurrentDashboardValues(dashboard: Dashboard) {
        val values = dashboard.currentValues

        // Every snapshot is written with id 1, and a missing wallbox value is stored as 0.0.
        dashboardDao.insert(
            DashboardCurrentEntity(
                id = 1,
                timestamp = dashboard.timestamp.toEpochMilli(),
                autarchy = Autarchy(values.autarchy.value),
                generation = EnergyValue(values.generation.value),
                consumption = EnergyValue(values.consumption.value),
                toGrid = EnergyValue(values.toGrid.value),
                fromGrid = EnergyValue(values.fromGrid.value),
                batteryCharging = EnergyValue(values.batteryBalance.value),
                batteryLevel = EnergyValue(values.batteryLevel.value),
                wallbox = values.wallbox?.value?.let { EnergyValue(it) } ?: EnergyValue(0.0),
            )
        )
    }
}
