/*
 * Holds one day's dashboard figures: autarchy and battery level in percent, the other values in
 * energy, with wallbox allowed to be null.
 */
package unnamed

data class DashboardTodayValues(
	val autarchy: Measurement2<PercentUnit>,
	val generation: Measurement2<EnergyUnit>,
	val batteryCharging: Measurement2<EnergyUnit>,
	val batteryUsage: Measurement2<EnergyUnit>,
	val consumption: Measurement2<EnergyUnit>,
	val batteryLevel: Measurement2<PercentUnit>,
	val fromGrid: Measurement2<EnergyUnit>,
	val toGrid: Measurement2<EnergyUnit>,
	val wallbox: Measurement2<EnergyUnit>?,
)
