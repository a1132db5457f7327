package unnamed

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity
import io.reactivex.Observable
import org.threeten.bp.LocalDate

/**
 * The energy transfers (gifts) of the logged-in customer, one entry per day with a transfer. Both
 * calls emit once, on the main thread.
 */
interface GeschenkeDataSource {
    /** The transfers of the whole year of [date]. */
    fun getYearTransfers(date: LocalDate): Observable<List<EnergyTransferEntity>>

    /** The transfers of the month of [date]. */
    fun getMonthTransfers(date: LocalDate): Observable<List<EnergyTransferEntity>>
}
