package unnamed

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import de.bravara.pvplus.domain.commons.Timeperiod
import java.util.Locale

/**
 * Base for time charts: builds the x axis, styles, gestures and scrolling, while subclasses supply
 * the data, extras and whether to jump to the latest point.
 */
abstract class AbstractTimeChart<D : BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry?>?>>(
    private val measurementFormatter: MeasurementFormatter,
    val chart: BarLineChartBase<D>,
    val timePeriod: Timeperiod,
    private val zoneId: ZoneId,
    labelUpdater: LabelUpdater,
    val contextWrapper: HttpClientFactory,
    monthDayPatter: String
) {
    /**
     * Turns x values, which are stored relative to offset (the first data point's timestamp), back
     * into date labels.
     */
    class XAxisFormatter(
        private val dataPoints: List<DataPoint>,
        private val owner: AbstractTimeChart<*>,
        private val offset: Long
    ) : ValueFormatter() {

        override fun getFormattedValue(timestamp: Float): String {
            // Converting Float to Int drops the fraction, so 3.9 is read as 3.
            val value = timestamp.toInt().toLong()
            // Only x values between first minus offset and last minus offset get a label. With
            // offset equal to the first timestamp this is 0 up to last minus first; anything else
            // gets an empty label.
            if (value <= dataPoints.last().timestampFor(owner.timePeriod) - offset &&
                value >= dataPoints.first().timestampFor(owner.timePeriod) - offset
            ) {
                val formatter = owner.dateFormatter

                return formatter.format(
                    TimeUtils.toDate(
                        convertTimestamp(if (owner.timePeriod == Timeperiod.YEAR) value else value + offset, owner.timePeriod)
                    )
                )
            } else {
                return ""
            }
        }

        /**
         * Scales by 3600 for DAY, 60 for HOUR and 86400 for MONTH, e.g. MONTH 2 becomes 172800.
         * Every other period reads the timestamp of dataPoints at that index, so the value must be
         * a valid index.
         */
        fun convertTimestamp(timestamp: Long, timePeriod: Timeperiod) = when (timePeriod) {
            Timeperiod.DAY -> timestamp * 60 * 60
            Timeperiod.HOUR -> timestamp * 60
            Timeperiod.MONTH -> timestamp * 60 * 60 * 24
            else -> dataPoints[timestamp.toInt()].timeInfo.timestamp
        }
    }

    val axisStyler = AxisStyler()
    private val onChartGestureListener = DataPointChartListener(chart, labelUpdater)
    private val dataUnit = DataUnit.WATT
    private val granularity: Granularity = Granularity.fromPeriod(timePeriod)
    /**
     * Equals granularity.length().
     */
    private val granularityValue: Int = Granularity.fromPeriod(timePeriod).length()
    private val dateFormatter =
        DateFormatter(Locale.getDefault(), this.zoneId, timePeriod, granularity.step(), monthDayPatter)

    fun attachChart(chart: BarLineChartBase<*>) = onChartGestureListener.attach(chart)

    /**
     * styles the axes.
     * A value formatter for the y axis is only set when there are datapoints.
     */
    private fun styleAxes(dataPoints: List<DataPoint>) {
        val yAxis = chart.axisLeft
        val xAxis = chart.xAxis

        axisStyler.styleXAxis(xAxis, contextWrapper)
        axisStyler.styleYAxis(yAxis, contextWrapper)
        if (dataPoints.isNotEmpty()) yAxis.valueFormatter = MeasurementValueFormatter(measurementFormatter, dataUnit)
    }

    private fun applyChartStyle() {
        axisStyler.applyStyle(chart, contextWrapper)
    }

    abstract fun prepareData(dataPoint: List<DataPoint>)

    /** The chart's line data, if it has any. */
    abstract val lineData: OptionalValue<LineData>

    /** A line series of what [selector] picks of a point (nothing picked as zero), in [color]. */
    protected fun createSeries(selector: (MeasuringPointData) -> Measurement2<DataUnit>?, color: Int) =
        createPrimaryMeasurement(ValueMapper { point -> selector(point) ?: Measurement2(0.0, dataUnit) }, color)

    /** A line series at zero in [color], which keeps the chart's x range while no series is shown. */
    protected fun createDefaultSeries(selector: (MeasuringPointData) -> Measurement2<DataUnit>?, color: Int) =
        createSecondaryMeasurement(ValueMapper { point -> selector(point) ?: Measurement2(0.0, dataUnit) }, color)

    private fun renderGrid(dataPoint: List<DataPoint>) {
        // The x renderer and formatter must be in place before the grid is drawn.
        setupXAxis(dataPoint)
        axisStyler.drawGrid(chart, dataPoint, granularityValue, timePeriod)
    }

    abstract fun shouldScrollToLatest(): Boolean

    fun setupGestures(dataPoint: List<DataPoint>) {
        onChartGestureListener.setDatapoints(dataPoint, timePeriod)
        chart.onChartGestureListener = onChartGestureListener
    }

    /**
     * dataPoint.last() throws NoSuchElementException on an empty list, so render needs at least
     * one point.
     */
    private fun setupXAxis(dataPoint: List<DataPoint>) {
        chart.xAxisRenderer = createXAxisRenderer(dataPoint)

        //x values are shown relative to the timestamp of the first datapoint
        val timestamp = dataPoint.first().timestampFor(timePeriod)
        chart.xAxis.valueFormatter = XAxisFormatter(dataPoint, this, timestamp)
    }

    private fun createXAxisRenderer(dataPoints: List<DataPoint>): TimeXAxisRenderer {
        return TimeXAxisRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.rendererXAxis.transformer,
            dataPoints,
            granularity,
            zoneId,
            timePeriod
        )
    }

    protected fun createPrimaryMeasurement(
        measurementProducer: ValueMapper<MeasuringPointData, Measurement2<DataUnit>>,
        color: Int
    ): Pair<ValueMapper<DataPoint, Measurement2<*>>, Int> {
        val function: ValueMapper<DataPoint, Measurement2<*>>
        // Primary values are converted to dataUnit; the color is resolved through
        // contextWrapper.getColor.
        function = ValueMapper { dataPoint -> measurementProducer.invoke(dataPoint.measuringPoint).convertTo(dataUnit) }
        return Pair(function, contextWrapper.getColor(color))
    }

    protected fun createSecondaryMeasurement(
        measurementProducer: ValueMapper<MeasuringPointData, Measurement2<DataUnit>>,
        color: Int
    ): Pair<ValueMapper<DataPoint, Measurement2<*>>, Int> {
        val function: ValueMapper<DataPoint, Measurement2<*>>
        // Secondary values use zeroIn instead of convertTo.
        function = ValueMapper { dataPoint ->
            measurementProducer.invoke(dataPoint.measuringPoint).zeroIn(dataUnit)
        }

        return Pair(function, contextWrapper.getColor(color))
    }

    /**
     * Move the chart view to the maximum x value of the chart.
     */
    private fun moveToLatest() {
        val xMax = chart.xChartMax
        chart.moveViewToX(xMax)
    }

    /**
     * Centers the view on a specific x coordinate and checks again every 50 ms until it is visible.
     * Publishes true once it is visible, false when the accumulated delay reaches 2000 ms.
     */
    private fun focusPositionRecursive(x: Float, publishSubject: Publisher<Boolean>, timestamp: Long = 0) {
        // At 50 ms per try this gives up after 40 attempts.
        if (timestamp >= 2000) {
            //give up if running into timeout
            publishSubject.publish(false)
            return
        }
        // Centering may not take effect at once, so the visible range is checked below and
        // rechecked later on the main handler.
        chart.centerViewTo(x, 0f, YAxis.AxisDependency.LEFT)
        chart.postInvalidate()

        val lowestVisibleX = chart.lowestVisibleX
        val highestVisibleX = chart.highestVisibleX
        if (!(x >= lowestVisibleX && x <= highestVisibleX)) {
            mainHandler().postDelayed({ focusPositionRecursive(x, publishSubject, timestamp + 50) }, 50)
        } else publishSubject.publish(true)

    }

    fun render(dataPoints: List<DataPoint>) {
        // Read before the data is prepared, so the subclass decides on the state before this
        // render.
        val shouldScroll = shouldScrollToLatest()
        renderGrid(dataPoints)
        applyChartStyle()
        styleAxes(dataPoints)
        setupGestures(dataPoints)
        prepareData(dataPoints)
        drawExtras(dataPoints)
        // Runs after prepareData so xChartMax reflects the new data.
        if (shouldScroll) moveToLatest()
        chart.invalidate()
    }

    abstract fun drawExtras(dataPoint: List<DataPoint>)

    fun focusOnDataPoint(datapoint: DataPoint, publishSubject: Publisher<Boolean>) {
        // If no key matches the data point, nothing is published.
        onChartGestureListener.findKeyByDatapoint(datapoint)?.let {
            focusPositionRecursive(
                it.toFloat(),
                publishSubject
            )
        }
    }

    companion object
}
