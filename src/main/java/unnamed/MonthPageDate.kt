package unnamed

import org.threeten.bp.LocalDate
import java.util.function.BiFunction

/**
 * The month [offset] months away from [now] (a month page's date).
 */
class MonthPageDate : BiFunction<LocalDate, Int, LocalDate> {
    override fun apply(now: LocalDate, offset: Int): LocalDate = now.plusMonths(offset.toLong())
}
