package de.bravara.pvplus.domain.commons

import unnamed.bh1
import unnamed.l82
import unnamed.s00

/**
 * Time periods with their length (none for [OVERALL]) and their German and English qualifiers.
 */
enum class Timeperiod(
    private val duration: l82?,
    val qualifier: String,
    private val qualifierEN: String
) {
    HOUR(s00.g(1L), "STUNDE", "HOUR"),
    DAY(bh1.g(1), "TAG", "DAY"),
    WEEK(bh1.i(1), "WOCHE", "WEEK"),
    MONTH(bh1.h(1), "MONAT", "MONTH"),
    YEAR(bh1.j(1), "JAHR", "YEAR"),
    /**
     * OVERALL alone has a null duration, so every use of duration must handle null.
     */
    OVERALL(null, "GESAMT", "OVERALL");
}
