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
    val batteryValue: Measurement2<PercentUnit>
)
