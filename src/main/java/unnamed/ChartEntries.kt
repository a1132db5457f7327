package unnamed

import androidx.annotation.ColorInt

/**
 * What a value box under the course chart shows for one series: its name, its formatted value and
 * its colour.
 */
class ChartEntries(val name: String, val value: String, @ColorInt val color: Int)
