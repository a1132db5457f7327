package unnamed

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.LineData
import de.bravara.pvplus.R
import de.bravara.pvplus.domain.commons.Timeperiod

/**
 * Controller of the course page's line chart: the series of what comes in (generation, from the
 * grid, from the battery) that the legend shows. Its x labels are left to the other chart.
 */
class LineTimeChart(
    measurementFormatter: MeasurementFormatter,
    chart: BarLineChartBase<LineData>,
    timePeriod: Timeperiod,
    zoneId: TimeZoneId,
    contextWrapper: HttpClientFactory,
    labelUpdater: LabelUpdater,
    monthDayPatter: String,
) : AbstractTimeChart<LineData>(
    measurementFormatter,
    chart,
    timePeriod,
    zoneId,
    labelUpdater,
    contextWrapper,
    monthDayPatter
) {
    override val lineData: OptionalValue<LineData> = OptionalValue.ofNullable(chart.data)

    /** Computed once at construction: true when the chart had no data or no entries. */
    private val noEntries: Boolean = lineData.map(EntryCountSelector).orElse(0) == 0

    override fun shouldScrollToLatest(): Boolean = noEntries

    override fun prepareData(dataPoint: List<DataPoint>) {
        axisStyler.style(chart.axisLeft, contextWrapper)
        chart.axisRight.setDrawLabels(false)
        chart.xAxis.setDrawLabels(false)
        chart.clear()
        chart.data = buildLegend().build(dataPoint, timePeriod)
    }

    override fun drawExtras(dataPoint: List<DataPoint>) = Unit

    fun buildLegend(): LineSeriesSet {
        val entries = mutableListOf<Any>()
        if (ChartSeriesType.GENERATED.isEnabled()) {
            entries.add(createSeries({ it.generation }, R.color.main_orange))
        }
        if (ChartSeriesType.FROM_GRID.isEnabled()) {
            entries.add(createSeries({ it.fromGrid }, R.color.from_grid))
        }
        if (ChartSeriesType.USED.isEnabled()) {
            entries.add(createSeries({ it.batteryUsage }, R.color.battery_outflow))
        }
        // Falls back to one series at zero, which keeps the x range, when none of the three is shown.
        if (entries.isEmpty()) {
            entries.add(createDefaultSeries({ it.generation }, R.color.main_orange))
        }
        return LineSeriesSet(entries)
    }
}
