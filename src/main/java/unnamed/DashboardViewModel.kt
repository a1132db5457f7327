/*
 * Drives a dashboard screen: it loads the current installation, fetches its dashboard, and turns
 * each result into four flower values, four today values and a status line. Every fetched
 * dashboard goes into dashboardLive, whose callback rebuilds the lists and the status text.
 * getDashboardValues needs currentInstallation; when it is unset, loadInstallation fetches it and
 * calls back into getDashboardValues. Fetches only start while isActive is true, for user
 * refreshes and for the one-minute timer alike. Subclasses choose the element for each slot
 * through the abstract filterMap and flowerData methods, and error display is forwarded to an
 * inner ErrorViewModel.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.bravara.pvplus.R
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import de.bravara.pvplus.jamitlabs.ui.dashboard.Filter
import de.bravara.pvplus.jamitlabs.utils.extensions.NoInternetConnectionException
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

abstract class DashboardViewModel(
    protected val appContext: Context,
    protected val resProvider: ResourceProvider,
    protected val installationRepository: InstallationRepository,
    protected val dashboardRepository: DashboardSource,
    protected val measurementFormatter: MeasurementFormatter,
    protected val dateTimeFormatter: DateFormatter
) : BaseViewModel(), ErrorDisplay {
    /**
     * Holds all error state; the five overridden properties below only forward to it, so they
     * return its observable instances.
     */
    private val errorViewModel: ErrorViewModel =
        ErrorViewModel(resProvider)

    override val messages: ObservableField<String>
        get() = errorViewModel.messages

    override val retryAction: ObservableBoolean
        get() = errorViewModel.retryAction

    override val iconFlow: ObservableField<Drawable>
        get() = errorViewModel.iconFlow

    override val networkState: ObservableBoolean
        get() = errorViewModel.networkState

    override val connectionFlow: ObservableInt
        get() = errorViewModel.connectionFlow

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (UiEvent) -> Unit,
        isFatal: Boolean
    ) {
        errorViewModel.showGeneralOrNoInternetError(error, eventHandler, isFatal)
    }

    /**
     * When a different installation replaces one already loaded, the progress flag is raised and
     * both lists are emptied, so old values are not shown while the new dashboard loads.
     * retryAction is notified explicitly because ObservableBoolean.set notifies only when the
     * value changes.
     */
    open fun loadInstallation() {
        disposables.add(
            installationRepository.fetchInstallation(true).subscribeSingle(
                onSuccess = { installation ->
                    if (this::currentInstallation.isInitialized && currentInstallation != installation) {
                        progressFlag.set(true)
                        dashboardFlowerElements.set(emptyList())
                        dashboardTodayElements.set(emptyList())
                    }
                    currentInstallation = installation
                    wallboxCount = installation.wallboxIds.size
                    retryAction.set(true)
                    retryAction.notifyChange()
                    getDashboardValues()
                },
                onError = { throwable ->
                    requestInFlight = false
                    retryAction.set(false)
                    dataLoading.set(false)
                    errorVisible.set(true)
                    showGeneralOrNoInternetError(throwable, this::handleEvent)
                })
        )
    }

    val dataLoading = ObservableBoolean(false)
    val errorVisible = ObservableBoolean(false)

    val versionInfo: ObservableField<String> = ObservableField()

    /**
     * Set only in loadInstallation; getDashboardValues checks isInitialized first, and
     * setVersionInfo needs it whenever a dashboard exists.
     */
    lateinit var currentInstallation: Installation

    // Every new dashboard value refreshes the flower, the lists and the version line
    private val dashboardLive = ObservableField<Dashboard>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val dashboard = this@apply.get()
                if (dashboard != null) {
                    flowerData().updateWithDashboard(dashboard)
                    updateFlowerElements(dashboard)
                    updateTodayElements(dashboard)
                    setVersionInfo()
                }
            }
        })
    }

    var wallboxCount = 0

    /**
     * Starts true; any change re-applies the current dashboard to the flower data, and the value
     * read first in the callback is discarded.
     */
    val progressFlag = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                this@apply.get()
                val dashboardValues = dashboardLive.get()
                if (dashboardValues != null) {
                    flowerData().updateWithDashboard(dashboardValues)
                }
            }
        })
    }

    var solarPlusCustomerData: SolarPlusCustomerData? = null

    val dashboardFlowerElements: ObservableField<List<NowValue>> = ObservableField(mutableListOf())

    val dashboardTodayElements: ObservableField<List<TodayValue>> = ObservableField(mutableListOf())

    /**
     * Builds the four flower values in fixed order, pairing summary.first to fourth with
     * filterMapFirst to filterMapFourth.
     */
    open fun updateFlowerElements(dashboard: Dashboard) {
        val itemsToList = mutableListOf<NowValue>()
        itemsToList.add(firstElement(dashboard))
        itemsToList.add(secondElement(dashboard))
        itemsToList.add(thirdElement(dashboard))
        itemsToList.add(fourthElement(dashboard))
        dashboardFlowerElements.set(itemsToList)
    }

    /**
     * Order is seventh, fifth, sixth, eighth, paired with filterMapFirst to filterMapFourth; the
     * fifth and eighth entries also get today.first and today.fourth.
     */
    open fun updateTodayElements(dashboard: Dashboard) {
        val todayValues = mutableListOf<TodayValue>()
        todayValues.add(prepareSeventhTWElement(dashboard))
        todayValues.add(prepareFifthTWElement(dashboard))
        todayValues.add(prepareSixthTwElement(dashboard))
        todayValues.add(prepareEighthTwElement(dashboard))
        dashboardTodayElements.set(todayValues)
    }
    val showEmptyState = ObservableBoolean(false)

    val pageIndex = ObservableInt()

    /**
     * The first tick comes after one minute on the io scheduler; active ticks pass true, so
     * failures other than a CompositeException only change the status line.
     */
    init {
        // Refreshes the dashboard every minute while active
        disposables.add(
            io.reactivex.Flowable.interval(1, 1, TimeUnit.MINUTES, Schedulers.io())
                .subscribeObservable(onNext = {
                    if (isActive) {
                        getDashboardValues(true)
                    }
                })
        )
    }

    abstract fun filterMapThird(): DashboardElement

    abstract fun filterMapSecond(dashboard: Dashboard): DashboardElement

    abstract fun flowerData(): FlowerData

    abstract fun filterMapFirst(): DashboardElement

    abstract fun filterMapFourth(): DashboardElement

    var requestInFlight = false

    val versionText: String
        get() = "${resProvider.getString(R.string.app_version)} 3.14.1"

    fun firstElement(dashboard: Dashboard): NowValue {
        return NowValue(measurementFormatter, filterMapFirst(), dashboard.summary.first,
            dashboard.summary, this::navigateToTarget)
    }

    fun secondElement(dashboard: Dashboard): NowValue {
        return NowValue(measurementFormatter, filterMapSecond(dashboard),
            dashboard.summary.second, dashboard.summary, this::navigateToTarget)
    }

    fun thirdElement(dashboard: Dashboard): NowValue {
        return NowValue(measurementFormatter, filterMapThird(),
            dashboard.summary.third, dashboard.summary, this::navigateToTarget)
    }

    fun fourthElement(dashboard: Dashboard): NowValue {
        return NowValue(measurementFormatter, filterMapFourth(),
            dashboard.summary.fourth, dashboard.summary, this::navigateToTarget)
    }

    fun prepareSeventhTWElement(dashboard: Dashboard): TodayValue {
        return TodayValue(measurementFormatter, filterMapFirst(), dashboard.today.seventh, this::navigateToTarget)
    }

    fun prepareFifthTWElement(dashboard: Dashboard): TodayValue {
        return TodayValue(measurementFormatter, filterMapSecond(dashboard),
            dashboard.today.fifth, this::navigateToTarget, dashboard.today.first)
    }

    fun prepareSixthTwElement(dashboard: Dashboard): TodayValue {
        return TodayValue(measurementFormatter, filterMapThird(),
            dashboard.today.sixth, this::navigateToTarget)
    }

    fun prepareEighthTwElement(dashboard: Dashboard): TodayValue {
        return TodayValue(measurementFormatter, filterMapFourth(),
            dashboard.today.eighth, this::navigateToTarget, dashboard.today.fourth)
    }

    var isActive = false

    /**
     * The first part of navigationTarget becomes the direction, the second the Filter.
     */
    fun navigateToTarget(dashboardFlowerElement: DashboardElement) {
        val target = dashboardFlowerElement.navigationTarget
        handleEvent(NavigationEvent(target.first, target.second))
    }

    fun setProgressFlag(progressFlag: Boolean) {
        this.progressFlag.set(progressFlag)
    }

    /**
     * Setting dashboardLive first runs its callback, so lists and status line are rebuilt before
     * the flags are cleared.
     */
    private fun onNewDashboardValues(dashboard: Dashboard) {
        dashboardLive.set(dashboard)
        errorVisible.set(false)
        dataLoading.set(false)
        retryAction.set(false)
        requestInFlight = false
    }

    /**
     * Passes the default false, so a failure shows the error view.
     */
    fun onRefresh() {
        dataLoading.set(true)
        getDashboardValues()
    }

    fun getDashboardValues(showGeneralOrNoInternet: Boolean = false) {
        if (!isActive) return
        // Keeps an existing error visible only for timer fetches; a timer fetch with errorVisible
        // true leaves it true, while a user refresh hides it before fetching.
        errorVisible.set(showGeneralOrNoInternet && errorVisible.get())
        if (this::currentInstallation.isInitialized) {
            disposables.add(
                dashboardRepository.fetchDashboard(
                    currentInstallation.installationId,
                    solarPlusCustomerData,
                    currentInstallation.wallboxIds
                )
                    .subscribeSingle(
                        {
                            // The first lambda handles failures; the second receives the
                            // dashboard.
                            handleDashboardError(it, showGeneralOrNoInternet)
                        },
                        this::onNewDashboardValues
                    )
            )
        } else {
            // loadInstallation calls this method again with the default flag once the installation
            // arrives.
            loadInstallation()
        }
    }

    /**
     * Ends the request either way. For timer fetches, offline errors switch the status line to the
     * offline text and other non-composite errors to the refresh-failed text; a CompositeException
     * falls through to the error display. For user fetches, retry is cleared and the error view
     * shown first.
     */
    private fun handleDashboardError(e: Throwable, withError: Boolean) {
        requestInFlight = false
        dataLoading.set(false)
        if (withError) {
            if (e is NoInternetConnectionException || e is UnknownHostException) {
                setVersionInfo(true, true)
                return
            }
            if (e !is CompositeException) {
                setVersionInfo(true)
                return
            }
        } else {
            retryAction.set(false)
            errorVisible.set(true)
        }
        showGeneralOrNoInternetError(e, this::handleEvent)
    }

    /**
     * Writes nothing until a dashboard exists. Flags (false,false) and (false,true) give last
     * updated plus the timestamp in the installation's time zone, (true,false) gives refresh
     * failed, (true,true) gives offline; two spaces then versionText follow.
     */
    fun setVersionInfo(failed: Boolean = false, offline: Boolean = false) {
        val dashboardValues = dashboardLive.get()
        if (dashboardValues != null) {
            val zonedDateTime = dashboardValues.timestamp.atZone(currentInstallation.getTimeZone())
            val formattedDate = dateTimeFormatter.formatDateTime(zonedDateTime)
            val text = if (failed && !offline) {
                resProvider.getString(R.string.version_refresh_failed)
            } else if (!failed || !offline) {
                resProvider.getString(R.string.version_last_updated) + " " + formattedDate
            } else {
                resProvider.getString(R.string.version_offline)
            }
            versionInfo.set(text + "  " + versionText)
        }
    }

    class NavigationEvent(val navDirection: Int, val filter: Filter) : NavigationCommand()

    companion object
}
