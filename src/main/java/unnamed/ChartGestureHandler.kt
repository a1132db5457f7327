package unnamed

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * Gesture listener of a chart: a drag of [chart] moves the attached charts to the same visible x
 * range.
 */
open class ChartGestureHandler(val chart: BarLineChartBase<*>) : OnChartGestureListener {
    private val attachedCharts = mutableListOf<BarLineChartBase<*>>()

    fun attach(other: BarLineChartBase<*>) {
        if (other !== chart && other !in attachedCharts) attachedCharts.add(other)
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        attachedCharts.forEach { it.moveViewToX(chart.lowestVisibleX) }
    }
}
