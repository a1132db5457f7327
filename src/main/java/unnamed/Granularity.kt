package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import org.threeten.bp.temporal.ChronoUnit

/**
 * The x axis of a period's course charts: the seconds of one x unit, how many units the chart
 * shows at once and the unit its labels are cut to.
 */
enum class Granularity(val unitSeconds: Long, private val visibleUnits: Int, private val labelUnit: ChronoUnit) {
    MINUTES(60, 60, ChronoUnit.MINUTES),
    HOURS(60 * 60, 24, ChronoUnit.HOURS),
    DAYS(24 * 60 * 60, 31, ChronoUnit.DAYS),

    /** The year chart places its points by their index, one month each. */
    MONTHS(24 * 60 * 60, 12, ChronoUnit.DAYS);

    /** The x range shown at once. */
    fun length(): Int = visibleUnits

    /** The unit the axis labels are cut to. */
    fun step(): ChronoUnit = labelUnit

    companion object {
        fun fromPeriod(period: Timeperiod): Granularity = when (period) {
            Timeperiod.HOUR -> MINUTES
            Timeperiod.DAY -> HOURS
            Timeperiod.MONTH -> DAYS
            Timeperiod.YEAR -> MONTHS
            else -> throw IllegalArgumentException("$period is not allowed for Courses")
        }
    }
}
