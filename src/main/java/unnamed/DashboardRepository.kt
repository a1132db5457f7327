package unnamed

class DashboardRepository(
    private val installationApiService: InstallationApiService,
    private val dashboardDao: DashboardDao
) : DashboardSource {
    override fun fetchDashboard(
        installationId: String,
        solarPlusCustomerData: SolarPlusCustomerData?,
        wallboxIds: List<String>?
    ): SingleResult<Dashboard> {
        // Customer, contract, account and meter ids are all null when solarPlusCustomerData is
        // null.
        return installationApiService.getDashboard(
            installationId, solarPlusCustomerData?.customerId,
            solarPlusCustomerData?.contractId,
            solarPlusCustomerData?.accountId,
            solarPlusCustomerData?.meterId,
            null
        ).map(DashboardMapper::mapDashboardValues)
            .doOnSuccess(this::safeCurrentDashboardValues)
    }

    private fun safeCurrentDashboardValues(dashboard: Dashboard) {
        val values = dashboard.values

        dashboardDao.insert(
            DashboardCurrentEntity(
                1,
                dashboard.timestamp.toEpochMilli(),
                Autarchy(values.autarchy.value),
                EnergyValue(values.production.value),
                EnergyValue(values.consumption.value),
                EnergyValue(values.gridFeedIn.value),
                EnergyValue(values.gridConsumption.value),
                EnergyValue(values.batteryCharge.value),
                EnergyValue(values.batteryDischarge.value),
                values.wallbox?.value?.let { EnergyValue(it) } ?: EnergyValue(0.0),
            )
        )
    }
}
