/*
 * Looks up the localized title of each period page by its string resource.
 */
package unnamed

import de.bravara.pvplus.R
import de.bravara.pvplus.domain.commons.Timeperiod

/**
 * The titles of the period pages.
 */
class PeriodTitles(private val contextWrapper: HttpClientFactory) {
    /**
     * The when is the argument expression, so it must cover every Timeperiod; adding a value fails
     * to compile here until it gets a title.
     */
    fun titleFor(period: Timeperiod): String = contextWrapper.getString(
        when (period) {
            Timeperiod.HOUR -> R.string.period_hour
            Timeperiod.DAY -> R.string.period_day
            Timeperiod.WEEK -> R.string.period_week
            Timeperiod.MONTH -> R.string.period_month
            Timeperiod.YEAR -> R.string.period_year
            Timeperiod.OVERALL -> R.string.period_overall
        }
    )
}
