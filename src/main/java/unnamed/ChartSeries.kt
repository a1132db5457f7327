package unnamed

/**
 * The series of the course charts and their legends. Visibility is switched from the legend and
 * holds for every chart page.
 */
enum class ChartSeries {
    GENERATED, CONSUMED, INTO_GRID, FROM_GRID, STORED, USED, CHARGE_LEVEL, SELF_SUFFICIENCY, SELF_CONSUMED;

    var isVisible: Boolean = true

    fun isEnabled(): Boolean = isVisible
}

/** The chart code's name of the series. */
typealias ChartSeriesType = ChartSeries
