package unnamed

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate

/**
 * [GeschenkeDataSource] on the platform: asks for the transfers between the first and the last day of the year or
 * month, for the customer [authProvider] gives.
 */
class GeschenkeRepository(
    private val api: EnergyTransferApi,
    private val authProvider: AuthProvider
) : GeschenkeDataSource {

    override fun getYearTransfers(date: LocalDate): Observable<List<EnergyTransferEntity>> =
        between(date.withDayOfYear(1), date.withDayOfYear(date.lengthOfYear()))

    override fun getMonthTransfers(date: LocalDate): Observable<List<EnergyTransferEntity>> =
        between(date.withDayOfMonth(1), date.withDayOfMonth(date.lengthOfMonth()))

    private fun between(from: LocalDate, to: LocalDate): Observable<List<EnergyTransferEntity>> =
        Observable.defer {
            api.requestTransfers(authProvider.getCustomerData().customerId, from.toString(), to.toString())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
