/*
 * Converts a DashboardResponse into a Dashboard. Current values become power and percent
 * measurements, and today's values become energy and percent measurements, all through one
 * MeasurementConverter. Callers go through the companion map, which builds a fresh mapper for each
 * response.
 */
package unnamed

import de.bravara.pvplus.data.commons.measurement.MeasurementResponse
import de.bravara.pvplus.jamitlabs.data.api.dashboard.models.DashboardResponse
import de.bravara.pvplus.jamitlabs.data.api.dashboard.models.DashboardValuesResponse

class DashboardMapper {

    private val mapper = MeasurementConverter()

    private fun mapDashboard(dashboardResponse: DashboardResponse): Dashboard {
        return Dashboard(
            timestamp = dashboardResponse.timestamp,
            currentValues = mapCurrentValues(dashboardResponse.currentValues),
            todayValues = mapTodayValues(dashboardResponse.todayValues),
            electricVehicleConnected = dashboardResponse.electricVehicleConnected
        )
    }

    /**
     * Charging and usage are each converted to power first. MeasurementMath.subtract then combines
     * them into batteryBalance, with charging as the first operand and usage as the second. The
     * remaining fields map one to one from the response.
     */
    private fun mapCurrentValues(dashboardCurrentValuesResponse: DashboardValuesResponse): DashboardCurrentValues {
        // A missing wallbox value counts as 0 W. Like the other power values it must come in watts.
        val wattsFromWallbox: Double = dashboardCurrentValuesResponse.wallbox?.let { mapper.toPower(it).value } ?: 0.0
        val batteryCharging = mapper.toPower(dashboardCurrentValuesResponse.batteryCharging)
        val batteryUsage = mapper.toPower(dashboardCurrentValuesResponse.batteryUsage)
        return DashboardCurrentValues(
            autarchy = mapper.toPercent(dashboardCurrentValuesResponse.autarchy),
            generation = mapper.toPower(dashboardCurrentValuesResponse.generation),
            batteryBalance = MeasurementMath.subtract(batteryCharging, batteryUsage),
            consumption = mapper.toPower(dashboardCurrentValuesResponse.consumption),
            batteryLevel = mapper.toPercent(dashboardCurrentValuesResponse.batteryLevel),
            fromGrid = mapper.toPower(dashboardCurrentValuesResponse.fromGrid),
            toGrid = mapper.toPower(dashboardCurrentValuesResponse.toGrid),
            wallbox = Measurement2(wattsFromWallbox, PowerUnit.WATT)
        )
    }

    /**
     * Unlike the current values, a missing wallbox here is replaced by a 0.0 Wh response before
     * conversion. It therefore passes through toEnergy like every other energy field.
     */
    private fun mapTodayValues(dashboardTodayValuesResponse: DashboardValuesResponse): DashboardTodayValues {
        return DashboardTodayValues(
            autarchy = mapper.toPercent(dashboardTodayValuesResponse.autarchy),
            generation = mapper.toEnergy(dashboardTodayValuesResponse.generation),
            batteryCharging = mapper.toEnergy(dashboardTodayValuesResponse.batteryCharging),
            batteryUsage = mapper.toEnergy(dashboardTodayValuesResponse.batteryUsage),
            consumption = mapper.toEnergy(dashboardTodayValuesResponse.consumption),
            batteryLevel = mapper.toPercent(dashboardTodayValuesResponse.batteryLevel),
            fromGrid = mapper.toEnergy(dashboardTodayValuesResponse.fromGrid),
            toGrid = mapper.toEnergy(dashboardTodayValuesResponse.toGrid),
            wallbox = mapper.toEnergy(
                dashboardTodayValuesResponse.wallbox ?: MeasurementResponse(
                    value = 0.0,
                    unit = "Wh"
                )
            )
        )
    }

    /**
     * Each call creates its own DashboardMapper, and with it its own converter, so no mapper state
     * is shared between calls.
     */
    companion object {
        fun map(dashboardResponse: DashboardResponse): Dashboard =
            DashboardMapper().mapDashboard(dashboardResponse)
    }

}
