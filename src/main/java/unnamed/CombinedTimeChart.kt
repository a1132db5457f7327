/*
 * Draws a time chart that combines a line layer, made from the enabled series types, with a bar
 * layer of charge levels measured against a right-hand percent axis. When the object is built it
 * reads any line data already on the chart, and that fixed result decides whether the chart
 * scrolls to its newest point. prepareData styles both y axes. drawExtras then builds a new
 * CombinedData from the legend's line series and the bar data, clears the chart and installs the
 * new data. Bars sit at offsets from the first point's period index, or at list positions for
 * yearly charts.
 */
package unnamed

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import de.bravara.pvplus.R
import de.bravara.pvplus.domain.commons.Timeperiod

class CombinedTimeChart(
    measurementFormatter: MeasurementFormatter,
    chart: BarLineChartBase<CombinedData>,
    timePeriod: Timeperiod,
    zoneId: TimeZoneId,
    contextWrapper: HttpClientFactory,
    labelUpdater: LabelUpdater,
    monthDayPatter: String,
) : AbstractTimeChart<CombinedData>(
    measurementFormatter,
    chart,
    timePeriod,
    zoneId,
    labelUpdater,
    contextWrapper,
    monthDayPatter
) {
    /**
     * This is empty when the chart has no data yet or its data has no line layer.
     */
    override val lineData: OptionalValue<LineData> = OptionalValue.ofNullable(chart.data).map(LineDataSelector)
    /**
     * Computed once at construction and never updated; it is true when there is no line data or
     * when that data has zero entries.
     */
    private val noEntries: Boolean = lineData.map(EntryCountSelector).orElse(0) == 0

    override fun shouldScrollToLatest(): Boolean = noEntries

    /**
     * The right axis is fixed to 0..100 with no padding. setLabelCount(2, true) forces exactly two
     * labels, at 0 and 100, drawn inside the chart, to match the bars that depend on this axis.
     */
    override fun prepareData(dataPoints: List<ChartDataPoint>) {
        axisStyler.style(chart.axisLeft, contextWrapper)
        val axisRight = chart.axisRight
        axisRight.setDrawAxisLine(false)
        axisRight.axisMinimum = 0F
        axisRight.axisMaximum = 100F
        axisRight.spaceBottom = 0F
        axisRight.spaceTop = 0F
        // A negative y offset moves the inside labels 4 units from their default vertical
        // placement.
        axisRight.yOffset = 0F - 4f
        axisRight.setTextColor(contextWrapper.getColor(R.color.chart_text))
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        axisRight.setLabelCount(2, true)
        axisRight.setDrawGridLines(false)
        // The formatter is replaced only when there are points, because getFirstUnit reads element
        // 0; with an empty list the previous formatter stays.
        if (dataPoints.isNotEmpty()) axisRight.valueFormatter =
            ChartValueFormatter(getFirstUnit(dataPoints), 0)
        chart.xAxis.setDrawLabels(true)
    }

    /**
     * Reads the unit of the first point's charge level; the cast throws ClassCastException when
     * that unit is not a PercentUnit.
     */
    fun getFirstUnit(dataPoints: List<ChartDataPoint>): PercentUnit =
        dataPoints[0].measuringPoint.chargeLevel.unit as PercentUnit

    /**
     * The line layer goes into the combined data before the bar layer; clear() drops the old data
     * before the new object is assigned.
     */
    override fun drawExtras(dataPoints: List<ChartDataPoint>) {
        val combinedData = CombinedData()
        combinedData.setData(buildLegend().build(dataPoints, timePeriod))
        combinedData.setData(buildBarData(dataPoints))
        chart.clear()
        chart.data = combinedData
    }

    /**
     * first() throws NoSuchElementException on an empty list. With base 10, a point whose index in
     * the period is 13 gets x = 3, while for YEAR the third point gets x = 2 whatever its index.
     * When charge level is disabled, every bar keeps its x position but has height 0.
     */
    fun buildBarData(dataPoints: List<ChartDataPoint>): BarData {
        val base = dataPoints.first().indexIn(timePeriod)
        val dataSet = when {
            ChartSeriesType.CHARGE_LEVEL.isEnabled() -> dataPoints.mapIndexed { index, point ->
                createMeasuredEntry(
                    when (timePeriod) {
                        Timeperiod.YEAR -> index.toLong()
                        else -> point.indexIn(timePeriod) - base
                    },
                    point.measuringPoint.chargeLevel
                )
            }.toMutableList()

            timePeriod == Timeperiod.YEAR -> dataPoints.mapIndexed { index, _ ->
                createBarEntry(index.toLong())
            }.toMutableList()

            else -> dataPoints.mapIndexed { _, point ->
                createBarEntry(point.indexIn(timePeriod) - base)
            }.toMutableList()
        }
        val barDataSet = BarDataSet(dataSet, "")
        val barData = BarData(styleDataSet(barDataSet))
        // HOUR bars are 4 x units wide; every other period uses 0.8.
        barData.barWidth = if (timePeriod == Timeperiod.HOUR) 4F else 0.8F
        return barData
    }

    fun createMeasuredEntry(index: Long, measurement: Measurement2<*>) =
        BarEntry(index.toFloat(), measurement.value.toFloat())

    fun createBarEntry(index: Long) = BarEntry(index.toFloat(), 0f)

    /**
     * Bars are bound to the right axis, so their heights scale against the 0..100 range set in
     * prepareData.
     */
    fun styleDataSet(dataSet: BarDataSet): BarDataSet {
        dataSet.setDrawValues(false)
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)
        dataSet.color = contextWrapper.getColor(R.color.battery)
        return dataSet
    }

    /**
     * Adds one line series for each enabled type, in a fixed order: intoGrid, stored, consumed.
     * When none is enabled, a default series is added, so the list handed to LineSeriesSet never
     * comes out empty.
     */
    fun buildLegend(): LineSeriesSet {
        val entries = mutableListOf<Any>()
        if (ChartSeriesType.INTO_GRID.isEnabled()) {
            entries.add(createSeries(IntoGridSelector, R.color.to_grid))
        }
        if (ChartSeriesType.STORED.isEnabled()) {
            entries.add(createSeries(StoredSelector, R.color.battery_outflow))
        }
        if (ChartSeriesType.CONSUMED.isEnabled()) {
            entries.add(createSeries(ConsumedSelector, R.color.main_blue))
        }
        if (entries.isEmpty()) {
            entries.add(createDefaultSeries(DefaultSelector, R.color.battery_outflow))
        }
        return LineSeriesSet(entries)
    }

    companion object
}
