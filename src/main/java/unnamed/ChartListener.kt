package unnamed

import android.os.Handler
import android.os.Looper

/** The names the chart code uses for the listener its labels follow. */
typealias LabelUpdater = ChartListener
typealias ChartLabelUpdater = ChartListener

/**
 * What a course chart reports to its view model: a refresh pull, the point it scrolled to (null
 * when none) and a scroll past its oldest point (the start time of the data shown).
 */
interface ChartListener {
    fun refreshChart()
    fun scroll(dataPoint: ChartDataPoint?)
    fun load(startTime: Long?)

    /** The chart's slider stands on [point]: its texts are shown. */
    fun update(point: ChartDataPoint?) = scroll(point)

    /** The slider went past the oldest point, from [position]: older points are loaded. */
    fun showPosition(position: Long) = load(position)

    /** The slider stands on no point. */
    fun clear() = scroll(null)
}

/** A handler on the main thread. */
fun createHandler(): Handler = Handler(Looper.getMainLooper())

fun mainHandler(): Handler = createHandler()

