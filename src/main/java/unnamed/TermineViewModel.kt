/*
 * Loads appointments and publishes them as list items, with loading and error flags for the list
 * screen. start subscribes to the data source and groups the result on the main thread, and
 * release disposes the subscriptions.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.bravara.pvplus.data.details.termine.entities.TerminEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The appointments screen: the appointments grouped by year (a heading per year, then that year's
 * appointments in date order), loaded each time the screen resumes.
 */
class TermineViewModel(private val dataSource: TermineDataSource) : LegacyViewModel, LegacyListState {

    override val items = ObservableField<List<BindingItem>>(emptyList())
    override val loading = ObservableBoolean(false)
    override val error = ObservableBoolean(false)

    private val disposables = CompositeDisposable()

    override fun start() {
        loading.set(true)
        error.set(false)
        disposables.add(dataSource.getTermine()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ termine ->
                items.set(group(termine))
                loading.set(false)
            }, {
                loading.set(false)
                error.set(true)
            }))
    }

    override fun release() {
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun group(termine: List<TerminEntity>): List<BindingItem> =
            termine.sortedBy { it.timestamp }
                .groupBy { it.timestamp.year }
                .flatMap { (year, ofYear) ->
                    listOf(BindingItem(R.layout.list_item_termin_year, mapOf(BR.model to year.toString()))) +
                        ofYear.map { BindingItem(R.layout.list_item_termin, mapOf(BR.model to it)) }
                }
    }
}
