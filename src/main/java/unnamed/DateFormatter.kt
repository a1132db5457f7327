/*
 * Turns ZonedDateTime values into display strings. Every method ends in formatWithStyle or
 * formatWithPattern, which use the default locale and convert the instant to the system default
 * zone. Output therefore follows the device settings, not the value's own zone. format3 picks a
 * formatter per Timeperiod, and formatHourRange joins a short date with a one-hour window.
 */
package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

class DateFormatter(private val resProvider: ResourceProvider) {

    fun format3(dateTime: ZonedDateTime, period: Timeperiod): String = when (period) {
        Timeperiod.DAY -> formatLong(dateTime)
        Timeperiod.MONTH -> formatMonthYear(dateTime)
        Timeperiod.YEAR -> formatYear(dateTime)
        // Any other Timeperiod value has no format and throws IllegalArgumentException naming the
        // period.
        Timeperiod.HOUR -> formatHourRange(dateTime)
        else -> throw IllegalArgumentException("Cannot create formatter for $period")
    }

    /**
     * A time of 23:40 gives the short date followed by "23:00 - 0:00". plusHours rolls into the
     * next day, but the date is taken only from the start.
     */
    fun formatHourRange(dateTime: ZonedDateTime): String {
        val short = formatShort(dateTime)
        val from = formatHour(dateTime)
        val to = formatHour(dateTime.plusHours(1L))

        return "%s %s - %s".format(short, from, to)
    }

    fun formatWithStyle(dateTime: ZonedDateTime, formatStyle: FormatStyle): String =
        DateTimeFormatter
            .ofLocalizedDate(formatStyle)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(dateTime)!!

    /**
     * Builds a new formatter on every call, so any pattern string is accepted per call.
     */
    fun formatWithPattern(dateTime: ZonedDateTime, format: String): String {
        return DateTimeFormatter.ofPattern(format)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(dateTime)!!
    }

    fun formatLong(dateTime: ZonedDateTime): String {
        return formatWithStyle(dateTime, FormatStyle.LONG)
    }

    fun formatShort(dateTime: ZonedDateTime): String {
        return formatWithStyle(dateTime, FormatStyle.SHORT)
    }

    /**
     * For 09:05 this yields the dd.MM.yyyy date, then " - 09:05".
     */
    fun formatDateTime(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "dd.MM.yyyy") + " - " + formatWithPattern(dateTime, "HH:mm")
    }

    fun formatHour(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "H:00")
    }

    fun formatMonthYear(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "MMMM yyyy")
    }

    fun formatYear(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "yyyy")
    }

    companion object
}
