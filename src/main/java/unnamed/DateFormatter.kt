package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import java.util.Locale

class DateFormatter(private val resProvider: ResourceProvider) {

    /**
     * Only DAY, MONTH, YEAR and HOUR are accepted; any other period throws
     * IllegalArgumentException.
     */
    fun format3(dateTime: DateTimeValue, period: Timeperiod): String = when (period) {
        Timeperiod.DAY -> formatLong(dateTime)
        Timeperiod.MONTH -> formatMonthYear(dateTime)
        Timeperiod.YEAR -> formatYear(dateTime)
        Timeperiod.HOUR -> formatHourRange(dateTime)
        else -> throw IllegalArgumentException("Cannot create formatter for $period")
    }

    /**
     * The date comes from the start time only. Starting at 23:xx gives "23:00 - 0:00".
     */
    fun formatHourRange(dateTime: DateTimeValue): String {
        val short = formatShort(dateTime)
        val from = formatHour(dateTime)
        val to = formatHour(dateTime.plusHours(1L))

        return "%s %s - %s".format(short, from, to)
    }

    /**
     * Locale and zone are read on every call, so default changes apply to the next format.
     */
    fun formatWithStyle(dateTime: DateTimeValue, formatStyle: DateStyle): String =
        DateTimeFormat
            .ofStyle(formatStyle)
            .withLocale(Locale.getDefault())
            .withZone(TimeZoneId.systemDefault())
            .format(dateTime)!!

    fun formatWithPattern(dateTime: DateTimeValue, format: String): String {
        return DateTimeFormat.ofPattern(format)
            .withLocale(Locale.getDefault())
            .withZone(TimeZoneId.systemDefault())
            .format(dateTime)!!
    }

    fun formatLong(dateTime: DateTimeValue): String {
        return formatWithStyle(dateTime, DateStyle.LONG)
    }

    fun formatShort(dateTime: DateTimeValue): String {
        return formatWithStyle(dateTime, DateStyle.SHORT)
    }

    fun formatDateTime(dateTime: DateTimeValue): String {
        return formatWithPattern(dateTime, "dd.MM.yyyy") + " - " + formatWithPattern(dateTime, "HH:mm")
    }

    /**
     * Minutes are dropped and there is no leading zero, so 9:45 becomes "9:00".
     */
    fun formatHour(dateTime: DateTimeValue): String {
        return formatWithPattern(dateTime, "H:00")
    }

    fun formatMonthYear(dateTime: DateTimeValue): String {
        return formatWithPattern(dateTime, "MMMM yyyy")
    }

    fun formatYear(dateTime: DateTimeValue): String {
        return formatWithPattern(dateTime, "yyyy")
    }

    companion object
}
