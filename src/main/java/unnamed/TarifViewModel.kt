/*
 * Loads a customer's contract and tariff together and turns them into the tariff screen's texts.
 * start reads both ids on an io thread, waits for both requests, and then, on the main thread,
 * either publishes the texts or raises the error flag. loading stays true while this runs, and
 * release disposes all subscriptions.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.bravara.pvplus.R
import de.bravara.pvplus.data.details.tarif.entities.ContractEntity
import de.bravara.pvplus.data.details.tarif.entities.TarifEntity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The tariff screen: the contract's tariff (name, description, working prices, tariff step, base
 * fee) and its contract parameters, loaded each time the screen resumes.
 */
class TarifViewModel(
    private val laufzeitenProvider: LaufzeitenProvider,
    private val userTariffProvider: UserTariffProvider,
    private val repository: TarifRepository
) : LegacyViewModel {

    /** The texts the screen shows, in the order of the layout's rows. */
    data class Texts(
        val name: String, val description: String, val workingPrice: String, val workingPriceOffpeak: String,
        val tariffStep: String, val baseFee: String, val serviceContract: String, val savingGuarantee: String,
        val serviceContractFee: String
    )

    val texts = ObservableField<Texts>()
    val loading = ObservableBoolean(false)
    val error = ObservableBoolean(false)

    private val disposables = CompositeDisposable()

    override fun start() {
        loading.set(true)
        error.set(false)
        /**
         * A missing id becomes an empty string, which then goes into both request paths.
         */
        disposables.add(Single.fromCallable { listOf(userTariffProvider.getCustomerId().orEmpty(), laufzeitenProvider.getContractId().orEmpty()) }
            .subscribeOn(Schedulers.io())
            .flatMap { ids ->
                Single.zip(repository.getTariff(ids[0], ids[1]), repository.getContract(ids[0], ids[1]),
                    BiFunction<TarifEntity, ContractEntity, Pair<TarifEntity, ContractEntity>> { tariff, contract -> Pair(tariff, contract) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (tariff, contract) ->
                texts.set(textsOf(tariff, contract))
                loading.set(false)
            }, {
                // A failure of the id lookup or of either request ends here; texts shown earlier
                // stay as they were.
                loading.set(false)
                error.set(true)
            }))
    }

    override fun release() {
        // After dispose the composite disposes anything added to it at once, so a start after
        // release loads nothing.
        disposables.dispose()
    }

    /**
     * Prices use the per-kWh pattern and fees the per-month pattern. The tariff step drops its
     * fraction, so 2.7 becomes 2, and a null service-contract answer shows the no text.
     */
    private fun textsOf(tariff: TarifEntity, contract: ContractEntity): Texts {
        val parameters = contract.contractParameters
        return Texts(
            tariff.name,
            tariff.description,
            format(R.string.tarif_price_per_kwh, tariff.workingPrice),
            format(R.string.tarif_price_per_kwh, tariff.workingPriceOffpeak),
            tariff.tariffStep.value.toInt().toString(),
            format(R.string.tarif_euro_per_month, tariff.baseFee.value),
            repository.getString(if (parameters.hasServiceContract() == true) R.string.tarif_yes else R.string.tarif_no),
            parameters.savingGuarantee.toString(),
            format(R.string.tarif_euro_per_month, parameters.serviceContractFee.toDouble())
        )
    }

    /**
     * Formats with the German locale, which gives a decimal comma; for example, 0.2845 under a
     * %.2f pattern gives 0,28.
     */
    private fun format(pattern: Int, value: Double): String = String.format(java.util.Locale.GERMANY, repository.getString(pattern), value)
}
