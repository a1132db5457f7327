package unnamed

/**
 * A power value as stored in the Datapoint and DashboardCurrent tables (value and unit column).
 */
data class EnergyValue(val value: Double = 0.0, val unit: PowerUnit = PowerUnit.WATT) {
    constructor(measurement: Measurement2<PowerUnit>) : this(measurement.value, measurement.unit)
}
