package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalUnit
import java.util.Date
import java.util.Locale

/**
 * The x axis labels of a period's course charts: a time of day on the hour and day charts, the
 * day ([monthDayPattern]) on the month chart and the month on the year chart, in [zoneId].
 */
class ChartDateFormatter(
    locale: Locale,
    private val zoneId: ZoneId,
    period: Timeperiod,
    private val step: TemporalUnit,
    monthDayPattern: String
) {
    private val formatter = DateTimeFormatter.ofPattern(
        when (period) {
            Timeperiod.HOUR, Timeperiod.DAY -> "HH:mm"
            Timeperiod.MONTH -> monthDayPattern
            else -> "MMM"
        },
        locale
    )

    fun format(date: Date): String = formatter.format(DateTimeUtils.toInstant(date).atZone(zoneId).truncatedTo(step))
}

/** The chart's formatter, under the name the chart code builds it by. */
fun DateFormatter(locale: Locale, zoneId: ZoneId, period: Timeperiod, step: TemporalUnit, monthDayPattern: String) =
    ChartDateFormatter(locale, zoneId, period, step, monthDayPattern)
