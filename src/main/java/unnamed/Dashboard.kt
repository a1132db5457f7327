package unnamed

import org.threeten.bp.Instant

/**
 * The dashboard of one installation at [timestamp]: the current power values and today's energy
 * totals, as DashboardMapper builds them from the server's answer.
 */
data class Dashboard(
    val timestamp: Instant,
    val currentValues: DashboardCurrentValues,
    val todayValues: DashboardTodayValues,
    val electricVehicleConnected: Boolean?
) {
    /** The four flower circles in now mode. */
    val summary: DashboardSummary
        get() = DashboardSummary(currentValues)

    /** Today's totals in the slots the today circles read. */
    val today: DashboardToday
        get() = DashboardToday(todayValues)
}

/**
 * Current power values; batteryBalance is charging minus discharging (negative while the battery
 * discharges).
 */
data class DashboardCurrentValues(
    val autarchy: Measurement2<PercentUnit>,
    val generation: Measurement2<PowerUnit>,
    val batteryBalance: Measurement2<PowerUnit>,
    val consumption: Measurement2<PowerUnit>,
    val batteryLevel: Measurement2<PercentUnit>,
    val fromGrid: Measurement2<PowerUnit>,
    val toGrid: Measurement2<PowerUnit>,
    val wallbox: Measurement2<PowerUnit>
)

/**
 * Flower slots in now mode: first generation, second battery balance (positive while charging),
 * third consumption, fourth grid balance (positive while drawing from the grid).
 */
class DashboardSummary(values: DashboardCurrentValues) {
    val first: Measurement2<PowerUnit> = values.generation
    val second: Measurement2<PowerUnit> = values.batteryBalance
    val third: Measurement2<PowerUnit> = values.consumption
    val fourth: Measurement2<PowerUnit> = MeasurementMath.subtract(values.fromGrid, values.toGrid)
    val autarchy: Measurement2<PercentUnit> = values.autarchy
    val batteryLevel: Measurement2<PercentUnit> = values.batteryLevel
}

/**
 * Today's totals: first battery discharged, fourth drawn from the grid, fifth battery charged,
 * sixth consumed, seventh generated, eighth fed into the grid.
 */
class DashboardToday(values: DashboardTodayValues) {
    val first: Measurement2<EnergyUnit> = values.batteryUsage
    val fourth: Measurement2<EnergyUnit> = values.fromGrid
    val fifth: Measurement2<EnergyUnit> = values.batteryCharging
    val sixth: Measurement2<EnergyUnit> = values.consumption
    val seventh: Measurement2<EnergyUnit> = values.generation
    val eighth: Measurement2<EnergyUnit> = values.toGrid
}
