package unnamed

import de.bravara.pvplus.domain.commons.Timeperiod
import io.reactivex.Observable

/**
 * The savings of the logged-in customer for a period (the savings page's data source).
 */
interface SavingsSource {
    fun getSavings(timeperiod: Timeperiod): Observable<Savings>
}
