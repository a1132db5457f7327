/*
 * Follows chart panning and reports the data point under the visible center to a
 * ChartLabelUpdater. updateDatapoints must run before panning: it keys datapointMap by each
 * point's position relative to the first point, and renumbers the keys for YEAR. On each translate
 * the center x is rounded; a negative position switches to a suppressed label state. Otherwise the
 * point at that key, or the one with the smallest key above it, is shown.
 */
package unnamed

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarLineChartBase
import de.bravara.pvplus.domain.commons.Timeperiod
import kotlin.math.roundToLong

class DataPointChartListener(
    chart: BarLineChartBase<*>,
    private val labelUpdater: ChartLabelUpdater
) : ChartGestureHandler(chart) {

    private var maxPosition = 0L
    private var lastPosition = 0L
    private var isSuppressed = false
    val datapointMap = HashMap<Long, ChartDatapoint>()
    var datapoints = listOf<ChartDatapoint>()

    fun updateDatapoints(datapoints: List<ChartDatapoint>, timeperiod: Timeperiod) {
        this.datapoints = datapoints
        // first() throws on an empty list, so at least one point is required.
        val firstPosition = datapoints.first().positionIn(timeperiod)
        datapointMap.clear()
        datapoints.forEach { ds ->
            datapointMap[ds.positionIn(timeperiod) - firstPosition] = ds
        }
        if (timeperiod == Timeperiod.YEAR) {
            reindexDatapoints()
        }
    }

    fun setDatapoints(datapoints: List<ChartDatapoint>, timeperiod: Timeperiod) = updateDatapoints(datapoints, timeperiod)

    fun handleSliderPosition(xSliderPosition: Long): Boolean {
        // The first negative position shows the furthest position reached and sets isSuppressed;
        // later negative positions clear the label instead. Returning true makes onChartTranslate
        // stop.
        if (xSliderPosition <= -1) {
            if (!isSuppressed) {
                labelUpdater.showPosition(maxPosition)
                isSuppressed = true
            } else {
                labelUpdater.clear()
                DebugUtils.handler()
                    .postDelayed({ isSuppressed = true }, 100)
            }
            return true
        }
        isSuppressed = false
        return false
    }

    /**
     * Returns the map key of the first entry whose point has the same key as the argument; for a
     * null argument the comparison is against null.
     */
    fun findKeyByDatapoint(datapoint: ChartDatapoint?): Long? =
        datapointMap.entries.firstOrNull { (_, value) -> value.key == datapoint?.key }?.key

    /**
     * Replaces sparse offsets with consecutive indexes in ascending order, e.g. keys 0, 3, 7
     * become 0, 1, 2.
     */
    fun reindexDatapoints() {
        val dpMap = datapointMap.toSortedMap()
        datapointMap.clear()
        dpMap.toSortedMap().onEachIndexed { index, entry ->
            datapointMap[index.toLong()] = entry.value
        }
    }

    fun isRepeatedPosition(xSlider: Long): Boolean {
        // Position 0 never counts as a repeat.
        return (lastPosition == xSlider && xSlider != 0L)
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        super.onChartTranslate(me, dX, dY)
        val position = centerPosition
        if (position > maxPosition) {
            maxPosition = position
        }
        if (handleSliderPosition(position)) {
            return
        }
        // An unchanged position is skipped only when it lies outside 0 until datapoints.size.
        if (isRepeatedPosition(position) && ((position >= datapoints.size) || position < 0)) {
            return
        }

        // Without an exact key, the smallest larger key is used, e.g. keys 0, 2, 5 and position 3
        // pick key 5. If no key is larger, the method returns and leaves lastPosition and the
        // label unchanged.
        val useDp: ChartDatapoint? = if (!datapointMap.containsKey(position)) {
            val sortedMap = datapointMap.filterKeys { it > position }.toSortedMap()
            if (sortedMap.isNotEmpty()) sortedMap.entries.first().value else return
        } else {
            datapointMap[position]
        }
        lastPosition = position
        labelUpdater.update(useDp)
    }

    val centerPosition: Long
        get() {
            val rightKey = chart.highestVisibleX
            val leftKey = chart.lowestVisibleX
            // Midpoint of the visible x range, rounded half up, e.g. lowest 2.0 and highest 7.0
            // give 4.5, which becomes 5.
            return (leftKey + (rightKey - leftKey) / 2.0).roundToLong()
        }
}
