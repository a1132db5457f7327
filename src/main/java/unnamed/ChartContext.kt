package unnamed

import android.content.Context

/** Gives the chart code its context wrapper (colours and strings). */
object ChartContext {
    fun wrap(context: Context?): HttpClientFactory = HttpClientFactory(requireNotNull(context))
}
