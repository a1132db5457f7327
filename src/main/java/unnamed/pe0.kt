package unnamed

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity
import io.reactivex.Observable
import org.threeten.bp.LocalDate

/**
 * The energy transfers (gifts) of the logged-in customer, one entry per day with a transfer. Both
 * calls emit once, on the main thread.
 */
interface pe0 {
    /** The transfers of the whole year of [date]. */
    fun a(date: LocalDate): Observable<List<EnergyTransferEntity>>

    /** The transfers of the month of [date]. */
    fun b(date: LocalDate): Observable<List<EnergyTransferEntity>>
}
