package unnamed

import android.os.Handler
import android.os.Looper

/**
 * What a course chart reports to its view model: a refresh pull, the point it scrolled to (null
 * when none) and a scroll past its oldest point (the start time of the data shown).
 */
interface ChartListener {
    fun refreshChart()
    fun scroll(dataPoint: ChartDataPoint?)
    fun load(startTime: Long?)
}

/** A handler on the main thread. */
fun createHandler(): Handler = Handler(Looper.getMainLooper())

