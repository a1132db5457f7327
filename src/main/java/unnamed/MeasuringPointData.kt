package unnamed

/**
 * Transfer object of one measured point, as the charts read it: six powers and the battery level.
 */
data class MeasuringPointData(
    val generation: Measurement2<PowerUnit>,
    val consumption: Measurement2<PowerUnit>,
    val fromGrid: Measurement2<PowerUnit>,
    val toGrid: Measurement2<PowerUnit>,
    val batteryCharging: Measurement2<PowerUnit>,
    val batteryUsage: Measurement2<PowerUnit>,
    val batteryValue: Measurement2<PercentUnit>,
) {
    // The names the chart selectors read: the battery's charging is what is stored.
    val stored: Measurement2<DataUnit> get() = batteryCharging
    val consumed: Measurement2<DataUnit> get() = consumption
    val intoGrid: Measurement2<DataUnit> get() = toGrid
    val chargeLevel: Measurement2<PercentUnit> get() = batteryValue
}

/** The unit of the values the course charts draw. */
typealias DataUnit = PowerUnit
