package unnamed

/**
 * Only wallbox may be null; autarchy and batteryLevel are percentages.
 */
data class DashboardTodayValues(
	val autarchy: Measurement<PercentUnit>,
	val generation: Measurement<Value>,
	val batteryCharging: Measurement<Value>,
	val batteryUsage: Measurement<Value>,
	val consumption: Measurement<Value>,
	val batteryLevel: Measurement<PercentUnit>,
	val fromGrid: Measurement<Value>,
	val toGrid: Measurement<Value>,
	val wallbox: Measurement<Value>?,
)
