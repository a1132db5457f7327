package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * What one point of a period's chart stands for, as a date pattern: a time of day for the hour
 * and day charts, a day for the month chart, a month for the year chart.
 */
class TimeperiodRange private constructor(val dateRange: String) {
    companion object {
        fun of(period: Timeperiod): TimeperiodRange = TimeperiodRange(
            when (period) {
                Timeperiod.HOUR, Timeperiod.DAY -> "HH:mm"
                Timeperiod.MONTH -> "EE dd.MM."
                else -> "MMMM yyyy"
            }
        )
    }
}

/**
 * Formats a point's time with the period's pattern in the device zone. On the hour and day charts
 * a point of yesterday is prefixed with [yesterdayText].
 */
class TimeperiodFormatter(
    locale: Locale,
    private val zoneId: ZoneId,
    private val period: Timeperiod,
    dateRange: String,
    private val yesterdayText: String
) {
    private val formatter = DateTimeFormatter.ofPattern(dateRange, locale).withZone(zoneId)

    fun format(timestamp: Instant): String {
        val text = formatter.format(timestamp)
        val yesterday = LocalDate.now(zoneId).minusDays(1)
        val byTime = period == Timeperiod.HOUR || period == Timeperiod.DAY
        return if (byTime && timestamp.atZone(zoneId).toLocalDate() == yesterday) "$yesterdayText $text" else text
    }
}
