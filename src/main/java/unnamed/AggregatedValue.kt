package unnamed

/**
 * An energy sum over a period as stored in the Datapoint table (value and unit column).
 */
data class AggregatedValue(val value: Double, val unit: EnergyUnit)
