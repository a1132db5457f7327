package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import org.threeten.bp.Instant

/** The chart code's names of the one chart point. */
typealias DataPoint = ChartDataPoint
typealias ChartDatapoint = ChartDataPoint

/**
 * One point of a course chart: its time, the measured values (zero when the server sent none) and
 * the sums of its period shown in the legend (null when the server sent none).
 */
data class ChartDataPoint(
    val timestamp: Instant,
    val measuringPoint: MeasuringPointData,
    val legend: Aggregation?
) {
    /** Identifies the point among the points of a chart. */
    val key: Long get() = timestamp.toEpochMilli()

    val timeInfo: TimeInfo get() = TimeInfo(timestamp.epochSecond)

    /**
     * The point's time in x units of the period's charts (Granularity): minutes for HOUR, hours for
     * DAY, days for MONTH and YEAR.
     */
    fun timestampFor(period: Timeperiod): Long = timestamp.epochSecond / Granularity.fromPeriod(period).unitSeconds

    /** The x position of the point's bar; the chart counts from its first point. */
    fun indexIn(period: Timeperiod): Long = timestampFor(period)

    /** The position of the point on a chart's slider; the chart counts from its first point. */
    fun positionIn(period: Timeperiod): Long = timestampFor(period)
}

/** The time of a chart point in epoch seconds. */
class TimeInfo(val timestamp: Long)

fun Datapoint.toChartDataPoint(): ChartDataPoint =
    ChartDataPoint(Instant.ofEpochMilli(timestamp), (measurement ?: MeasuringPoint()).toSnapshot(), aggregations?.let { Aggregation(it) })

/**
 * The legend figures of a chart point: energy sums in their units, battery level, autarchy and
 * self-consumption in percent. A sum the server left out counts as 0.
 */
class Aggregation(aggregations: Aggregations) {
    val generation: Measurement2<*> = energy(aggregations.generation)
    val consumption: Measurement2<*> = energy(aggregations.consumption)
    val toGrid: Measurement2<*> = energy(aggregations.toGrid)
    val fromGrid: Measurement2<*> = energy(aggregations.fromGrid)
    val batteryUsage: Measurement2<*> = energy(aggregations.batteryUsage)
    val batteryCharging: Measurement2<*> = energy(aggregations.batteryCharging)
    private val batteryLevel: Measurement2<*> = percent(aggregations.batteryValue)
    val autarchy: Measurement2<*> = percent(aggregations.autarchy)
    val selfConsumption: Measurement2<*> = percent(aggregations.selfConsumption)

    fun batteryValue(): Measurement2<*> = batteryLevel

    private fun energy(value: AggregatedValue?): Measurement2<*> =
        if (value == null) Measurement2(0.0, EnergyUnit.WATT_HOUR) else Measurement2(value.value, value.unit)

    private fun percent(value: Autarchy?): Measurement2<*> = Measurement2(value?.value ?: 0.0, PercentUnit)
}
