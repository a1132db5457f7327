package unnamed

/**
 * The energy sums and ratios of one datapoint's period (the aggregation_* columns of Datapoint).
 */
data class Aggregations(
    val generation: AggregatedValue?,
    val consumption: AggregatedValue?,
    val batteryCharging: AggregatedValue?,
    val batteryUsage: AggregatedValue?,
    val batteryValue: Autarchy?,
    val toGrid: AggregatedValue?,
    val fromGrid: AggregatedValue?,
    val autarchy: Autarchy?,
    val selfConsumption: Autarchy?
)
