package unnamed

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import de.bravara.pvplus.domain.commons.Timeperiod

/**
 * The line series of a course chart, each a pair of the value it draws and its colour (as
 * [AbstractTimeChart.createSeries] makes them), turned into line data over the chart's points.
 */
class LineSeriesSet(private val series: List<Any>) {

    @Suppress("UNCHECKED_CAST")
    fun build(points: List<DataPoint>, period: Timeperiod): LineData = LineData(series.map { entry ->
        val (value, color) = entry as Pair<ValueMapper<DataPoint, Measurement2<*>>, Int>
        val entries = points.indices.map { index -> Entry(xOf(points, index, period), value(points[index]).value.toFloat()) }
        LineDataSet(entries, "").apply {
            this.color = color
            setDrawValues(false)
        } as ILineDataSet
    })

    companion object {
        /**
         * The x of a point: its position on the year chart, else its time in the period's x units
         * counted from the first point.
         */
        fun xOf(points: List<DataPoint>, index: Int, period: Timeperiod): Float =
            (if (period == Timeperiod.YEAR) index.toLong() else points[index].indexIn(period) - points.first().indexIn(period)).toFloat()
    }
}
