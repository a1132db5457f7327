/*
 * Drives a chart of course data for one installation: it loads the installation, observes the
 * stored course for the current time period, and turns each delivered course into time-sorted
 * chart points that reach the chart as DisplayData or AddNewData events. Fetches are started
 * through the course repository, but chart data enters only through the observed course stream,
 * whose handler either asks the repository again or schedules an automatic refresh. Observable
 * flags carry loading, refresh and no-connection state to the layout. Plain booleans record which
 * kind of load is in flight, so the dataPoints callback can pick the right event. timePeriod is
 * lateinit and must be set through changeTimePeriod before reloadData or any load runs.
 */
package de.bravara.pvplus.jamitlabs.ui.course

import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.format.DateUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.room.EmptyResultSetException
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.R
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import de.bravara.pvplus.jamitlabs.utils.extensions.NoInternetConnectionException
import de.ka.jamit.arch.utils.Snacker
import java.net.UnknownHostException
import java.util.Locale
import java.util.NoSuchElementException
import org.threeten.bp.ZoneId
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.ChartDataPoint
import unnamed.ChartListener
import unnamed.ChartSeries
import unnamed.Course
import unnamed.ChartSelection
import unnamed.CourseRepository
import unnamed.DateFormatter
import io.reactivex.disposables.Disposable
import unnamed.ErrorDisplay
import unnamed.ErrorViewModel
import unnamed.InstallationRepository
import unnamed.RefreshScheduler
import unnamed.ResourceProvider
import unnamed.SettingsRepository
import unnamed.SnackbarEvent
import unnamed.SolarPlusCustomerData
import unnamed.TimeperiodFormatter
import unnamed.TimeperiodRange
import unnamed.ViewModelEvent
import unnamed.createHandler
import org.threeten.bp.LocalDateTime
import unnamed.ChartLegendPresenter
import unnamed.subscribeSingle
import unnamed.toChartDataPoint
import unnamed.subscribeObservable
import unnamed.truncateToHour

/**
 * Acts as the chart's ChartListener and hands error display to an ErrorViewModel built from the
 * same resource provider.
 */
open class CourseChartViewModel(
    val resourceProvider: ResourceProvider,
    private val installationRepository: InstallationRepository,
    val courseRepository: CourseRepository,
    private val settingsRepository: SettingsRepository,
    private val dateTimeFormatter: DateFormatter
) : BaseViewModel(), ChartListener, ErrorDisplay by ErrorViewModel(resourceProvider, false) {

    /**
     * The single live observation of the course store; startObserving disposes it before
     * subscribing again, so only one observation delivers at a time.
     */
    private var dataSubscription: Disposable? = null

    private lateinit var timeperiodFormatter: TimeperiodFormatter

    /**
     * Null until loadInstallation succeeds; while it is null, loadInitialData and
     * requestCourseData return at once and refreshData falls back to reloadData.
     */
    private var installation: Installation? = null
    /**
     * Holds the last course given to handleCourseEntity; handleCourseData compares against it to
     * tell new data from a repeat, and scheduleAutoRefresh derives its time from it.
     */
    var courseEntity: Course? = null
        private set

    /**
     * Captured once at construction, so formatting, truncation and refresh times keep this zone
     * even if the device zone changes later.
     */
    val currentZoneId: ZoneId = ZoneId.systemDefault()

    lateinit var timePeriod: Timeperiod
    /**
     * Passed unchanged as solarPlusCustomerData to every fetchCourses call made here.
     */
    var requestOptions: SolarPlusCustomerData? = null

    /**
     * Receives hideOrShowChart and cancelChartScrolling as callbacks, so legend changes can redraw
     * the chart or stop its scrolling.
     */
    var chartRefresher = ChartLegendPresenter(settingsRepository, ::hideOrShowChart, ::cancelChartScrolling)
        private set
    var chartSettings = ChartSelection(settingsRepository)
        private set

    val iconDrawable = ObservableField<Drawable>(resourceProvider.getDrawable(R.drawable.ic_chart_token))
    var tokenHintVisible: ObservableBoolean = ObservableBoolean(false)
        private set

    val timeperiodText = ObservableField<String>("")
    val valueText = ObservableField<String>("")

    val refreshing: ObservableBoolean = ObservableBoolean(false)
    val dataLoaded: ObservableBoolean = ObservableBoolean(false)
    val noConnectionAvailable: ObservableBoolean = ObservableBoolean(false)

    /**
     * Current selection; saveClickedDataPoint moves it into lastClickedDataPoint, and
     * emitDisplayData passes that back to the chart once and then clears it.
     */
    var clickedDataPoint: ChartDataPoint? = null
    var lastClickedDataPoint: ChartDataPoint? = null

    /**
     * Set by loadPastData so the next non-null dataPoints value is sent as AddNewData rather than
     * DisplayData; cleared by that callback or by errorCallback.
     */
    var loadingMoreItems: Boolean = false

    var scrollPosition: Float? = null

    // The flags the chart layout binds to.
    val tokenHintFlag: ObservableBoolean get() = tokenHintVisible
    val noConnectionFlag: ObservableBoolean get() = noConnectionAvailable
    val loadingFlag: ObservableBoolean get() = chartLoadingFlag
    val dataLoadedFlag: ObservableBoolean get() = dataLoaded
    val loadingMoreFlag: ObservableBoolean get() = loadingMore

    /** Minimum height of the chart pane in pixels (0 until the fragment sets it). */
    val chartMinHeight = ObservableInt(0)

    /**
     * Each time this flag turns true it also sets scrollLockFlag. While it is true, the dataPoints
     * callback sends no DisplayData. The lock is released only when a DisplayData is sent, and
     * refreshRunningCallback copies the lock into refreshing.
     */
    private val chartLoadingFlag: ObservableBoolean = ObservableBoolean(false).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (get()) {
                    scrollLockFlag.set(true)
                }
            }
        })
    }

    private val scrollLockFlag: ObservableBoolean = ObservableBoolean(false)

    /**
     * Asks that the next data delivery scroll the chart to the selection; keepSelectedDataPoint is
     * read together with it in handleCourseEntity.
     */
    private var scrollToSelectedDataPoint: Boolean = false
    private var keepSelectedDataPoint: Boolean = false

    /**
     * Action posted by scheduleAutoRefresh; removal goes through REFRESH_TOKEN, not through this
     * value.
     */
    private val autoRefreshAction = ::refreshData

    /**
     * Used only for the auto refresh; the delayed checks in startObserving and
     * refreshRunningCallback post to separate handlers, so cancelAutoRefresh does not remove them.
     */
    private val handler: Handler = createHandler()

    /**
     * Chooses the event for each non-null list. After loadPastData it sends AddNewData. Otherwise,
     * when the chart is not loading, it unlocks scrolling, stops refreshing and sends DisplayData.
     * While loading it sends nothing. A null value from resetData skips every branch.
     */
    val dataPoints = ObservableField<List<ChartDataPoint>>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val newDataPoints = get()
                if (newDataPoints != null) {
                    when {
                        loadingMoreItems -> {
                            loadingMoreItems = false
                            handleEvent(AddNewData(newDataPoints))
                        }
                        !chartLoadingFlag.get() -> {
                            scrollLockFlag.set(false)
                            refreshing.set(false)
                            handleEvent(DisplayData(newDataPoints, scrollToSelectedDataPoint))
                        }
                    }
                    // Cleared after each non-null delivery, so a requested scroll applies to one
                    // delivery only.
                    scrollToSelectedDataPoint = false
                }
            }
        })
    }

    /**
     * Builds a DAY formatter so date texts can be produced before changeTimePeriod is first
     * called.
     */
    init {
        setupFormatters()
    }

    /**
     * Rebuilds the formatter for the period's date range with the default locale, the captured
     * zone and the localized yesterday text; changeTimePeriod calls it again.
     */
    fun setupFormatters(timePeriod: Timeperiod = Timeperiod.DAY) {
        val dateRange = TimeperiodRange.of(timePeriod).dateRange
        timeperiodFormatter = TimeperiodFormatter(
            Locale.getDefault(), currentZoneId, timePeriod, dateRange, resourceProvider.getString(R.string.chart_text_yesterday)
        )
    }

    /**
     * Resends the current points without scrolling, passing the saved selection once; does nothing
     * while no points are loaded.
     */
    private fun emitDisplayData() {
        dataPoints.get()?.let {
            handleEvent(DisplayData(it, false, lastClickedDataPoint))
            lastClickedDataPoint = null
        }
    }

    override fun refreshChart() {
        handleEvent(RefreshEvent)
    }

    /**
     * A user scroll selects the point and updates its texts, and cancels any pending
     * scroll-to-selection so the next delivery does not jump away.
     */
    override fun scroll(dataPoint: ChartDataPoint?) {
        clickedDataPoint = dataPoint
        dataPoint?.let {
            updateTextsForPoint(it)
        }
        scrollToSelectedDataPoint = false
    }

    /**
     * startTime must be non-null here; loadPastData takes its request time from the earliest
     * loaded point.
     */
    override fun load(startTime: Long?) {
        loadPastData(startTime!!)
    }

    fun cancelChartScrolling() {
        handleEvent(CancelScrollEvent)
    }

    /**
     * Does nothing when no points are loaded. Because handleCourseEntity sorts the points
     * ascending, first() is the earliest one. Its hour-truncated time, read as a UTC
     * LocalDateTime, is sent as text for the period's data before that moment.
     */
    open fun loadPastData(startTime: Long) {
        val dataEntryTime = dataPoints.get()?.first()
        if (dataEntryTime != null) {
            val beforeTimestamp = LocalDateTime.ofInstant(dataEntryTime.timestamp.truncateToHour(currentZoneId), ZoneId.of("UTC"))

            loadingMoreItems = true
            AppLogger.info("Load past data for $timePeriod before $beforeTimestamp.")

            loadingMore.set(true)
            scrollToSelectedDataPoint = false
            keepSelectedDataPoint = true
            courseRepository.fetchCourses(
                timePeriod,
                beforeTimestamp.toString(),
                onError = ::errorCallback,
                solarPlusCustomerData = requestOptions
            )
        }
    }

    /**
     * Legend and chart selection are updated only once timePeriod is set. The value text reads
     * today only for the DAY period when the point falls on the current device day; otherwise it
     * uses format3. In both cases it is prefixed with the localized label.
     */
    fun updateTextsForPoint(point: ChartDataPoint) {
        val dateText = timeperiodFormatter.format(point.timestamp)
        if (::timePeriod.isInitialized) {
            val legend = point.legend
            if (legend != null) {
                chartRefresher.updateLegends(legend)
            }
            chartSettings.selectDataPoint(point)
        }

        timeperiodText.set(dateText)

        val timePeriodValueText = if (DateUtils.isToday(point.timestamp.toEpochMilli()) && timePeriod == Timeperiod.DAY) {
            resourceProvider.getString(R.string.chart_text_today)
        } else {
            val zonedTime = point.timestamp.atZone(currentZoneId)
            dateTimeFormatter.format3(zonedTime, timePeriod)
        }
        valueText.set("${resourceProvider.getString(R.string.chart_description_time_period_value)} $timePeriodValueText")
    }

    /**
     * Redisplays the current points and then continues to requestCourseData, whatever the
     * repository answers; errors that mean an empty store reset the data instead.
     */
    fun loadInitialData() {
        val installation = installation ?: return
        val shouldLoad = courseRepository.shouldLoadNewCourse(timePeriod, installation)
        val disposable = shouldLoad.subscribeSingle(
            { handleInitialError(it) },
            { handleInitialResult(it) }
        )
        disposables.add(disposable)
    }

    private fun handleInitialError(error: Throwable) {
        // EmptyResultSetException and NoSuchElementException count as no stored course, so
        // resetData clears the state and asks again; any other error just redisplays.
        if (error !is EmptyResultSetException && error !is NoSuchElementException) {
            emitDisplayData()
        } else {
            resetData()
        }
    }

    private fun handleInitialResult(success: Boolean) {
        emitDisplayData()
        requestCourseData()
    }

    /**
     * Asks the same question as loadInitialData, but acts on the answer: fetch, refresh now, or
     * wait for the scheduled refresh.
     */
    fun requestCourseData() {
        val installation = installation ?: return
        val shouldLoad = courseRepository.shouldLoadNewCourse(timePeriod, installation)
        val disposable = shouldLoad.subscribeSingle(
            { handleRefreshError(it) },
            { handleRefreshResult(it) }
        )
        disposables.add(disposable)
    }

    private fun handleRefreshError(error: Throwable) {
        // With no stored course, fetches from the current time in the captured zone and asks for a
        // scroll to the selection when data arrives; runningCallback picks the indicator by
        // whether points exist yet.
        if (error is EmptyResultSetException || error is NoSuchElementException) {
            scrollToSelectedDataPoint = true
            AppLogger.warn("Error: ${error.javaClass.canonicalName} -> initial load of course")
            val currentDate = RefreshScheduler.nowInZone(currentZoneId).toString()
            courseRepository.fetchCourses(timePeriod, currentDate, runningCallback(), solarPlusCustomerData = requestOptions)
        } else if (error is NoInternetConnectionException) {
            loadingMore.set(false)
            noConnectionAvailable.set(!dataLoaded.get())
            handleEvent(
                SnackbarEvent(resourceProvider.getString(R.string.error_no_internet_connection), Snacker.SnackType.ERROR)
            )
        } else {
            AppLogger.error(error, "Error accessing database: ${error.javaClass.canonicalName}")
        }
    }

    /**
     * true refreshes at once; false waits for the auto refresh time of the current course.
     */
    private fun handleRefreshResult(success: Boolean) {
        if (success) {
            refreshData()
        } else {
            scheduleAutoRefresh()
        }
    }

    /**
     * Needs timePeriod to be set, since it reloads the installation for that period.
     */
    fun reloadData() {
        updateTokenHintVisibility()
        loadInstallation(timePeriod)
    }

    /**
     * The token hint shows only when every one of the seven listed series is hidden.
     */
    fun updateTokenHintVisibility() {
        tokenHintVisible.set(
            !ChartSeries.GENERATED.isVisible &&
                !ChartSeries.CONSUMED.isVisible &&
                !ChartSeries.INTO_GRID.isVisible &&
                !ChartSeries.FROM_GRID.isVisible &&
                !ChartSeries.STORED.isVisible &&
                !ChartSeries.USED.isVisible &&
                !ChartSeries.CHARGE_LEVEL.isVisible
        )
    }

    /**
     * Removes only callbacks and messages posted to this handler with REFRESH_TOKEN.
     */
    fun cancelAutoRefresh()
        = handler.removeCallbacksAndMessages(REFRESH_TOKEN)

    private fun handleCourseEntity(entity: Course) {
        courseEntity = entity
        // Sorted ascending by timestamp, so first() is the earliest point and last() the latest,
        // which loadPastData and refreshData rely on.
        dataPoints.set(entity.datapoints.map { it.toChartDataPoint() }.sortedBy { it.timestamp })
        if (scrollToSelectedDataPoint) {
            if (keepSelectedDataPoint) {
                clickedDataPoint = dataPoints.get()?.first()
            }
            dataPoints.get()?.let {
                handleEvent(DisplayData(it, true))
            }
            scrollToSelectedDataPoint = false
        }
    }

    /**
     * Replaces any earlier observation. If the store has delivered no points 500 ms after
     * subscribing, a fallback check calls requestCourseData.
     */
    private fun startObserving(timePeriod: Timeperiod, installation: Installation) {
        dataSubscription?.dispose()
        loadingMore.notifyChange()
        dataSubscription = courseRepository.observeCourses(timePeriod, installation).subscribeObservable(
            { handleObservedCourse(it, timePeriod) },
            { handleObserveError(it) }
        )

        // request data if the database has delivered nothing shortly after subscribing
        createHandler().postDelayed({
            if (dataPoints.get().isNullOrEmpty()) {
                requestCourseData()
            }
        }, 500)

        dataSubscription?.let { disposable ->
            disposables.add(disposable)
        }
    }

    private fun handleObservedCourse(
        entity: Course,
        timePeriod: Timeperiod
    ) {
        handleCourseData(entity, timePeriod)
    }

    /**
     * An empty course only stops the loading-more indicator and keeps the shown points. A course
     * unequal to courseEntity is shown, marks data loaded, clears no-connection and asks the
     * repository again. An equal course is shown again and an auto refresh is scheduled.
     */
    private fun handleCourseData(entity: Course, timePeriod: Timeperiod) {
        when {
            entity.datapoints.isEmpty() -> {
                loadingMore.set(false)
                AppLogger.info("No data available for $timePeriod")
            }
            entity != courseEntity -> {
                AppLogger.info("Received new data for $timePeriod")
                handleCourseEntity(entity)
                if (!loadingMoreItems) {
                    loadingMore.set(false)
                }
                noConnectionAvailable.set(false)
                dataLoaded.set(true)
                requestCourseData()
            }
            else -> {
                AppLogger.info("Did not receive new data for $timePeriod")
                handleCourseEntity(entity)
                loadingMore.set(false)
                dataLoaded.set(true)
                scheduleAutoRefresh()
            }
        }
    }

    /**
     * Errors are logged and both loading indicators stop; the observation is not restarted here.
     */
    private fun handleObserveError(error: Throwable) {
        AppLogger.error(error, "Error received while observing the database: ${error.javaClass.canonicalName}")
        loadingMore.set(false)
        refreshing.set(false)
    }

    fun loadInstallation(timePeriod: Timeperiod) {
        val installationSource = installationRepository.getInstallation()
        disposables.add(installationSource.subscribeSingle(
            { handleInstallationError(it) },
            { handleInstallation(it, timePeriod) }
        ))
    }

    /**
     * The stored installation changes only when the id differs, but observation restarts in every
     * case with the given period.
     */
    private fun handleInstallation(newInstallation: Installation, timePeriod: Timeperiod) {
        if (installation?.installationId != newInstallation.installationId) {
            installation = newInstallation
        }
        startObserving(timePeriod, newInstallation)
    }

    /**
     * The no-connection flag is set for network-type errors and cleared for any other error.
     */
    private fun handleInstallationError(throwable: Throwable) {
        loadingMore.set(false)
        noConnectionAvailable.set(throwable is NoInternetConnectionException || throwable is UnknownHostException)
        showGeneralOrNoInternetError(throwable, ::handleEvent)
    }

    /**
     * Replaces any pending auto refresh; nothing is scheduled while no course has been received.
     */
    private fun scheduleAutoRefresh() {
        cancelAutoRefresh()
        courseEntity?.let { entity ->
            handler.postAtTime(
                autoRefreshAction, REFRESH_TOKEN, RefreshScheduler.nextRefreshTime(entity)
            )
        }
    }

    /**
     * Without an installation it reloads everything. Otherwise it clears the selection and pending
     * refresh and asks for a scroll. It marks the chart loading when the latest point is outdated,
     * then fetches from the latest point or from now.
     */
    fun refreshData() {
        noConnectionAvailable.set(false)
        if (installation == null) {
            refreshing.set(false)
            reloadData()
        } else {
            clickedDataPoint = null
            cancelAutoRefresh()
            scrollToSelectedDataPoint = true
            scrollPosition = null
            chartLoadingFlag.set(
                RefreshScheduler.isOutdated(timePeriod, currentZoneId, dataPoints.get()?.last())
            )
            val requestDate = RefreshScheduler.latestOrNowInZone(timePeriod, currentZoneId, dataPoints.get()?.last()).toString()
            courseRepository.fetchCourses(
                timePeriod,
                requestDate,
                ::refreshRunningCallback,
                ::errorCallback,
                solarPlusCustomerData = requestOptions
            )
        }
    }

    /**
     * Only sets the period and its formatter; callers must reload for data of the new period.
     */
    fun changeTimePeriod(timePeriod: Timeperiod) {
        this.timePeriod = timePeriod
        setupFormatters(timePeriod)
    }

    /**
     * Called by chartRefresher after series visibility changes; redraws without scrolling and
     * recomputes the token hint.
     */
    fun hideOrShowChart() {
        dataPoints.get()?.let {
            handleEvent(DisplayData(it, false))
            updateTokenHintVisibility()
        }
    }

    /**
     * Ends every kind of loading; the no-connection placeholder shows only when nothing has loaded
     * and the error is network-related.
     */
    private fun errorCallback(throwable: Throwable) {
        loadingMoreItems = false
        loadingMore.set(false)
        refreshing.set(false)
        noConnectionAvailable.set(!dataLoaded.get() && (throwable is NoInternetConnectionException || throwable is UnknownHostException))
        showGeneralOrNoInternetError(throwable, ::handleEvent)
    }

    // the first load shows the loading indicator, later loads the refresh indicator
    private fun runningCallback(): (Boolean) -> Unit =
        if (dataPoints.get().isNullOrEmpty()) ::loadRunningCallback else ::refreshRunningCallback

    private fun loadRunningCallback(running: Boolean) {
        loadingMore.set(running)
    }

    /**
     * While running, refreshing turns on only if the loading-more indicator is off. After a stop,
     * refreshing copies the scroll lock 750 ms later, so it stays on while the chart loading lock
     * holds. notifyChange fires callbacks even when the value is unchanged.
     */
    private fun refreshRunningCallback(running: Boolean) {
        if (running) {
            refreshing.set(running && !loadingMore.get())
            refreshing.notifyChange()
        } else {
            createHandler().postDelayed({
                refreshing.set(scrollLockFlag.get())
                refreshing.notifyChange()
            }, 750)
        }
    }

    /**
     * Clearing courseEntity makes the next observed course count as new in handleCourseData; the
     * null points send no event.
     */
    private fun resetData() {
        dataLoaded.set(false)
        dataPoints.set(null)
        courseEntity = null
        requestCourseData()
    }

    /**
     * Moves the selection aside so emitDisplayData can restore it once.
     */
    fun saveClickedDataPoint() {
        lastClickedDataPoint = clickedDataPoint
        clickedDataPoint = null
    }

    object RefreshEvent : ViewModelEvent()

    object CancelScrollEvent : ViewModelEvent()

    /**
     * lastDataPoint is the selection to restore after the points are shown; scrollChart asks for a
     * scroll to the selection.
     */
    data class DisplayDataEvent(
        val dataPoints: List<ChartDataPoint>,
        val scrollChart: Boolean,
        val lastDataPoint: ChartDataPoint? = null
    ) : ViewModelEvent()
    {
        val isScrollChart: Boolean get() = scrollChart
    }

    /**
     * Sent only for the points delivered after a loadPastData request.
     */
    data class AddNewDataEvent(val dataPoints: List<ChartDataPoint>) : ViewModelEvent()

    // The events under the names this class sends them by.
    @Suppress("FunctionName")
    private fun DisplayData(dataPoints: List<ChartDataPoint>, scrollChart: Boolean, lastDataPoint: ChartDataPoint? = null) =
        DisplayDataEvent(dataPoints, scrollChart, lastDataPoint)

    @Suppress("FunctionName")
    private fun AddNewData(dataPoints: List<ChartDataPoint>) = AddNewDataEvent(dataPoints)

    /** The point the charts focus: the one last scrolled to, null when none. */
    fun getSelectedDataPoint(): ChartDataPoint? = clickedDataPoint

    /** Focuses [point]: it becomes the selected point and its texts are shown. */
    fun focusPoint(point: ChartDataPoint) = scroll(point)

    fun setScrollPosition(position: Float) {
        scrollPosition = position
    }

    fun saveSelectedPoint() = saveClickedDataPoint()

    /**
     * Exposes the disposables that every subscription here is added to.
     */
    val subscriptions get() = disposables

    companion object {
        /**
         * Token that tags auto refresh posts, so cancelAutoRefresh can remove just those.
         */
        private const val REFRESH_TOKEN = "auto_refresh_token"
    }
}
