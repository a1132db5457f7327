package unnamed

import androidx.databinding.ObservableField
import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity
import de.bravara.pvplus.ui.geschenke.EnergyTransferPresenter.EnergyData
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Presenter of a month page of the gifts screen: loads the month's transfers once, publishes them
 * as a calendar ([chartData]) and hands them to [callback] when the page is the selected month
 * or comes to the front ([notifyCallback]), or, when asked before they arrived, as soon as they arrive.
 */
class MonthTransferPresenter(private val source: GeschenkeDataSource, private val callback: TransfersListener) : LegacyViewModel {

    val selectedDate = ObservableField<LocalDate>()
    val chartData = ObservableField<EnergyData>()

    private var referenceDate: LocalDate? = null
    private var transfers: List<EnergyTransferEntity>? = null
    private var pendingUpdate = false
    private var loading = false
    private val disposables = CompositeDisposable()

    /**
     * Sets the page's month and the month selected when the page was made; [reload] drops
     * transfers already loaded.
     */
    fun setDates(month: LocalDate, referenceDate: LocalDate?, reload: Boolean) {
        selectedDate.set(month.withDayOfMonth(1))
        this.referenceDate = referenceDate
        if (reload) {
            transfers = null
        }
    }

    override fun start() {
        val month = selectedDate.get() ?: return
        if (transfers != null || loading) {
            return
        }
        loading = true
        disposables.add(source.getMonthTransfers(month).subscribe({ onTransfersLoaded(month, it) }, {
            loading = false
            AppLogger.error(it)
        }))
    }

    override fun release() {
        disposables.dispose()
    }

    fun notifyCallback() {
        if (transfers != null) {
            callback.onTransfers(transfers!!)
        } else {
            pendingUpdate = true
        }
    }

    private fun onTransfersLoaded(month: LocalDate, loaded: List<EnergyTransferEntity>) {
        loading = false
        transfers = loaded
        chartData.set(EnergyData(loaded.map { DayTransfer(it.amount, it.timestamp) }, month))
        val reference = referenceDate
        val isReferenceMonth = reference != null && reference.year == month.year && reference.month == month.month
        if (isReferenceMonth || pendingUpdate) {
            pendingUpdate = false
            callback.onTransfers(loaded)
        }
    }

    fun getMonthName(): String =
        selectedDate.get()?.month?.getDisplayName(TextStyle.FULL_STANDALONE, Locale.GERMANY) ?: ""

    /** Empty cells before the 1st in a week row starting on Monday. */
    fun firstDayOffset(): Int = (selectedDate.get()?.dayOfWeek?.value ?: 1) - 1

    /** The day number shown in a cell, or "" outside the month. */
    fun dayText(day: Int): String {
        val month = selectedDate.get() ?: return ""
        return if (day in 1..month.lengthOfMonth()) day.toString() else ""
    }

    /** The energy given on [day], or null when there was none. */
    fun energyText(day: Int): String? = chartData.get()?.formatDayEnergy(day)
}
