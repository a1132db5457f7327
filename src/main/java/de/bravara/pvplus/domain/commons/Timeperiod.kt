package de.bravara.pvplus.domain.commons

import org.threeten.bp.Duration
import org.threeten.bp.Period
import org.threeten.bp.temporal.TemporalAmount

/**
 * Time periods with their length (none for [OVERALL]) and their German and English qualifiers.
 */
enum class Timeperiod(
    private val duration: TemporalAmount?,
    val qualifier: String,
    private val qualifierEN: String
) {
    HOUR(Duration.ofHours(1L), "STUNDE", "HOUR"),
    DAY(Period.ofDays(1), "TAG", "DAY"),
    WEEK(Period.ofWeeks(1), "WOCHE", "WEEK"),
    MONTH(Period.ofMonths(1), "MONAT", "MONTH"),
    YEAR(Period.ofYears(1), "JAHR", "YEAR"),
    /**
     * OVERALL alone has a null duration, so every use of duration must handle null.
     */
    OVERALL(null, "GESAMT", "OVERALL");
}
