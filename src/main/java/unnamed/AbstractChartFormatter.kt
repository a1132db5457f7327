package unnamed

import android.content.Context

/** Gives the chart code its context wrapper (colours and strings). */
object AbstractChartFormatter {
    fun wrap(context: Context?): HttpClientFactory = HttpClientFactory(requireNotNull(context))
}
