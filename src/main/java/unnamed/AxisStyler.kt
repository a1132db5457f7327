package unnamed

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.R

/**
 * The look of the course charts' axes: text in the chart text colour, grid lines on the left axis
 * only, and the x window of one granularity length.
 */
class AxisStyler {

    fun styleXAxis(xAxis: XAxis, contextWrapper: HttpClientFactory) {
        xAxis.setTextColor(contextWrapper.getColor(R.color.chart_text))
        xAxis.setDrawAxisLine(true)
    }

    fun styleYAxis(yAxis: YAxis, contextWrapper: HttpClientFactory) {
        yAxis.setTextColor(contextWrapper.getColor(R.color.chart_text))
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(true)
        yAxis.setLabelCount(Y_LABELS, false)
    }

    /** A value axis that starts at zero. */
    fun style(yAxis: YAxis, contextWrapper: HttpClientFactory) {
        styleYAxis(yAxis, contextWrapper)
        yAxis.axisMinimum = 0f
    }

    fun applyStyle(chart: BarLineChartBase<*>, contextWrapper: HttpClientFactory) {
        chart.setNoDataTextColor(contextWrapper.getColor(R.color.chart_text))
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
    }

    /** Vertical grid lines, labels and a visible window of [granularityValue] x units. */
    fun drawGrid(chart: BarLineChartBase<*>, dataPoints: List<DataPoint>, granularityValue: Int, period: Timeperiod) {
        chart.xAxis.setDrawGridLines(true)
        chart.xAxis.setLabelCount(X_LABELS, false)
        chart.setVisibleXRangeMaximum(granularityValue.toFloat())
    }

    private companion object {
        const val X_LABELS = 5
        const val Y_LABELS = 5
    }
}
