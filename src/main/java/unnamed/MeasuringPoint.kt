package unnamed

/**
 * Representation of measured values of the system.
 */
data class MeasuringPoint(
    val generation: EnergyValue = EnergyValue(0.0, PowerUnit.WATT),
    val consumption: EnergyValue = EnergyValue(0.0, PowerUnit.WATT),
    val fromGrid: EnergyValue = EnergyValue(0.0, PowerUnit.WATT),
    val toGrid: EnergyValue = EnergyValue(0.0, PowerUnit.WATT),
    val batteryCharging: EnergyValue = EnergyValue(0.0, PowerUnit.WATT),
    val batteryUsage: EnergyValue = EnergyValue(0.0, PowerUnit.WATT),
    val batteryValue: Autarchy = Autarchy(0.0)
) {
    /**
     * Create a [MeasuringPoint] from the provided data transfer object.
     */
    constructor(measuringPoint: MeasuringPointData) : this(
        generation       = EnergyValue(measuringPoint.generation),
        consumption      = EnergyValue(measuringPoint.consumption),
        fromGrid         = EnergyValue(measuringPoint.fromGrid),
        toGrid           = EnergyValue(measuringPoint.toGrid),
        batteryCharging  = EnergyValue(measuringPoint.batteryCharging),
        batteryUsage     = EnergyValue(measuringPoint.batteryUsage),
        batteryValue     = Autarchy(measuringPoint.batteryValue.value)
    )

    /**
     * Create a [MeasuringPointData] transfer object from this measuring point.
     */
    fun toSnapshot() : MeasuringPointData =
        MeasuringPointData(
            Measurement2(generation.value, generation.unit),
            Measurement2(consumption.value, consumption.unit),
            Measurement2(fromGrid.value, fromGrid.unit),
            Measurement2(toGrid.value, toGrid.unit),
            Measurement2(batteryCharging.value, batteryCharging.unit),
            Measurement2(batteryUsage.value, batteryUsage.unit),
            Measurement2(batteryValue.value, PercentUnit))
}
