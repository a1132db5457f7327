package unnamed

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import de.bravara.pvplus.domain.commons.Timeperiod
import kotlin.math.ceil

/**
 * Draws the x labels of a course chart under its points, at points whose local time is a round
 * value (every quarter hour on the hour chart, every six hours on the day chart and so on).
 */
class TimeXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    private val dataPoints: List<DataPoint>,
    private val granularity: Granularity,
    private val zoneId: ZoneId,
    private val timePeriod: Timeperiod
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    override fun renderAxisLabels(c: Canvas) {
        if (!mXAxis.isDrawLabelsEnabled || dataPoints.isEmpty()) return
        mAxisLabelPaint.color = mXAxis.textColor
        val every = ceil(granularity.length().toFloat() / (mXAxis.labelCount - 1)).toInt()
        val y = mViewPortHandler.contentBottom() + mAxisLabelPaint.textSize + mXAxis.yOffset * mDensity
        val pt = FloatArray(2)
        dataPoints.forEachIndexed { index, point ->
            val x = LineSeriesSet.xOf(dataPoints, index, timePeriod)
            if (x < mMin || x > mMax || roundValue(point) % every != 0) return@forEachIndexed
            pt[0] = x
            pt[1] = 0f
            mTrans.pointValuesToPixel(pt)
            c.drawText(mXAxis.valueFormatter.getFormattedValue(x), pt[0], y, mAxisLabelPaint)
        }
    }

    private fun roundValue(point: DataPoint): Int {
        val local = point.timestamp.atZone(zoneId)
        return when (granularity) {
            Granularity.MINUTES -> local.minute
            Granularity.HOURS -> local.hour
            Granularity.DAYS -> local.dayOfMonth - 1
            Granularity.MONTHS -> local.monthValue - 1
        }
    }
}
