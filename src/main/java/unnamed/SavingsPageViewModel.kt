package unnamed

import androidx.databinding.ObservableBoolean
import de.bravara.pvplus.R
import de.bravara.pvplus.domain.commons.Timeperiod
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * View model of one savings page (week, month, year or overall): loads the period's savings each
 * time the page resumes, fills the value rows and hands the savings to the bar chart. A failed or
 * empty answer leaves the rows at the placeholder and the chart with its no-data text.
 */
class SavingsPageViewModel(
    val timeperiod: Timeperiod,
    private val dataSource: SavingsSource,
    private val scheduler: Scheduler,
    private val texts: SavingsTexts
) : LegacyViewModel {

    val loading = ObservableBoolean(true)
    val hasData = ObservableBoolean(false)

    val produced = SavingsItem(texts.label(R.string.ersparnisse_produced))
    val community = SavingsItem(texts.label(R.string.ersparnisse_community))
    val energyTransfer = SavingsItem(texts.label(R.string.ersparnisse_energy_transfer))
    val savingGuarantee = SavingsItem(texts.label(R.string.ersparnisse_saving_guarantee))

    var savings: Savings? = null
        private set

    private var chart: SavingsChart? = null
    private val disposables = CompositeDisposable()

    /**
     * Attaches the chart of the current view and draws what is already loaded.
     */
    fun setChart(chart: SavingsChart) {
        this.chart = chart
        chart.render(savings)
    }

    override fun start() {
        loading.set(true)
        disposables.add(
            Observable.defer { dataSource.getSavings(timeperiod) }
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe({ show(it) }, { showError(it) })
        )
    }

    override fun release() {
        disposables.dispose()
    }

    fun show(savings: Savings) {
        this.savings = savings
        produced.value.set(texts.energy(savings.produced))
        community.value.set(texts.energy(savings.community))
        energyTransfer.value.set(texts.energy(savings.energyTransfer))
        savingGuarantee.value.set(texts.euro(savings.savingGuarantee))
        hasData.set(true)
        loading.set(false)
        chart?.render(savings)
    }

    fun showError(error: Throwable) {
        AppLogger.error(error)
        savings = null
        listOf(produced, community, energyTransfer, savingGuarantee).forEach { it.value.set(texts.placeholder()) }
        hasData.set(false)
        loading.set(false)
        chart?.render(null)
    }
}
