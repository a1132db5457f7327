/*
 * Each start sets loading, fetches the customer on the io scheduler and delivers the result on the
 * main thread into the observable fields. release clears the pending fetches, and start can add a
 * new one later.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.bravara.pvplus.R
import de.bravara.pvplus.data.authentication.userdata.CustomerResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The account screen: the customer record from the platform, loaded on every start, and the
 * request to delete the account, which the view carries out.
 */
class KontoViewModel(
    private val accountService: CustomerApi,
    private val view: KontoView,
    private val context: HttpClientFactory
) : LegacyViewModel {

    val account = ObservableField<CustomerResponse>()
    val loading = ObservableBoolean(true)
    val errorText = ObservableField<String>()

    private val disposables = CompositeDisposable()

    /**
     * A second start while a fetch is still running adds a second subscription, and both write the
     * same fields.
     */
    override fun start() {
        loading.set(true)
        disposables.add(accountService.fetchCustomer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                account.set(it)
                // Clears an earlier failure's message, so a successful retry hides it.
                errorText.set(null)
                loading.set(false)
            }, {
                // On failure the previous account stays in place; only the error text and loading
                // change.
                errorText.set(context.getString(R.string.konto_load_failed))
                loading.set(false)
            }))
    }

    override fun release() {
        disposables.clear()
    }

    fun onDeleteAccountClick() {
        view.onDeleteAccountRequested()
    }
}
