/*
 * Maps each Timeperiod constant to its qualifier string and back, comparing the string against the
 * qualifiers of six listed constants.
 */
package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod

class TimeperiodMapper {
    fun toQualifier(period: Timeperiod): String = period.qualifier

    fun fromQualifier(qualifier: String): Timeperiod {
        // Any other string, including a differently cased one, throws IllegalArgumentException.
        return when (qualifier) {
            Timeperiod.HOUR.qualifier -> Timeperiod.HOUR
            Timeperiod.DAY.qualifier -> Timeperiod.DAY
            Timeperiod.WEEK.qualifier -> Timeperiod.WEEK
            Timeperiod.MONTH.qualifier -> Timeperiod.MONTH
            Timeperiod.YEAR.qualifier -> Timeperiod.YEAR
            Timeperiod.OVERALL.qualifier -> Timeperiod.OVERALL
            else -> throw IllegalArgumentException("$qualifier is not a valid value for Timeperiod")
        }
    }
}
