package unnamed

import org.threeten.bp.LocalDate
import java.util.function.BiFunction

/**
 * The date [offset] years away from [now] (a year page's date).
 */
class YearPageDate : BiFunction<LocalDate, Int, LocalDate> {
    override fun apply(now: LocalDate, offset: Int): LocalDate = now.plusYears(offset.toLong())
}
