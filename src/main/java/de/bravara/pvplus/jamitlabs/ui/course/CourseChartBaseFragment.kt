/*
 * Shows two linked time charts for one period, driven by a CourseChartViewModel. onViewCreated
 * passes the period to the view model and builds two chart controllers, each given the other
 * chart's view. Events from the view model then arrive in onEvent and pass through updateChart or
 * showDataPoints into applyData, which renders both charts and focuses one data point. In the
 * lifecycle, onResume loads data and switches the chart refresher on. onPause stores the centered
 * x position and the selected point, then switches refreshing off, and onDestroyView drops both
 * controllers.
 */
package de.bravara.pvplus.jamitlabs.ui.course

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.jobs.MoveViewJob
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.BR
import de.bravara.pvplus.jamitlabs.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.ChartContext
import unnamed.CombinedTimeChart
import unnamed.CourseChartLayoutBinding
import unnamed.DataPoint
import unnamed.FirebaseScreenTracker
import unnamed.LineTimeChart
import unnamed.MeasurementFormatter
import unnamed.NavigationCommand
import unnamed.Refreshable
import unnamed.ResourceProvider
import unnamed.ScreenHelper
import unnamed.SelectionSubject
import unnamed.subscribe

/**
 * Base fragment showing the course charts for a time period
 */
abstract class CourseChartBaseFragment : BaseFragment<
        CourseChartLayoutBinding,
        CourseChartViewModel
        >(
    R.layout.course_chart_layout, BR.viewModel, CourseChartViewModel::class, true
), Refreshable {
    // Must be assigned before onViewCreated, which reads colors and the centered-format string
    // from it; nothing in this class assigns it.
    internal lateinit var resProvider: ResourceProvider
    internal lateinit var measurementFormatter: MeasurementFormatter

    // Initialised with the application context through trackScreen, which onCreate calls.
    internal val screenTracker = FirebaseScreenTracker("CourseOfTimeScreen")

    /**
     * Controller for updating, scaling, etc of upper chart
     */
    private var upperChartController: CombinedTimeChart? = null

    /**
     *  Wrapped upper chart view
     */
    private lateinit var upperChartView: LineChart

    /**
     *  Wrapped lower chart view
     */
    private lateinit var lowerChartView: CombinedChart

    /**
     * Controller for updating, scaling, etc of lower chart
     */
    private var lowerChartController: LineTimeChart? = null

    // Defaults to DAY and is overwritten by CourseChartFragment.newInstance. onViewCreated hands
    // it to the view model and to both controllers, so it must hold the page's period before the
    // view is created.
    var selectedPeriod = Timeperiod.DAY

    /**
     * Current stack of data points to be displayed
     */
    private var currentDataPoints: List<DataPoint> = emptyList()

    override fun onDestroyView() {
        super.onDestroyView()

        // Requests a MoveViewJob from the chart library's pool with null view and transformer and
        // zero coordinates, the same call onPause makes.
        MoveViewJob.getInstance(null, 0.0f, 0f, null, null)

        upperChartController = null
        lowerChartController = null
    }

    override fun onPause() {
        MoveViewJob.getInstance(null, 0.0f, 0.0f, null, null)

        binding?.swipeRefresh?.apply {
            isEnabled = false
            isRefreshing = false
        }
        // Position is saved only once the view model holds data points, and upperChartView is read
        // here, so onViewCreated must already have assigned it.
        val dataPoints = viewModel.dataPoints.getValue()
        if (dataPoints != null) {
            // Save the most centered point in view
            val mostCentered =
                upperChartView.lowestVisibleX + upperChartView.visibleXRange / 2;
            // mostCentered is the x value in the middle of the visible window: with lowestVisibleX
            // 100 and visibleXRange 40 it is 100 + 40 / 2 = 120.
            viewModel.setScrollPosition(mostCentered);
            viewModel.saveSelectedPoint();
        }
        // Disable refreshing in chart pane
        viewModel.cancelAutoRefresh()
        // Counterpart of the setRefreshing(true) call in onResume.
        viewModel.chartRefresher.setRefreshing(false)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Enable SwipeRefresh
        binding?.swipeRefresh?.isEnabled = true

        // Initial data is requested before the next line switches the refresher on.
        viewModel.loadInitialData()
        // Enable refreshing to load course & apply
        viewModel.chartRefresher.setRefreshing(true)
    }

    override fun onStop() {
        super.onStop()

        binding?.swipeRefresh?.apply {
            isEnabled = false
            isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The period reaches the view model before the charts are built, so selectedPeriod must
        // already be set here.
        viewModel.changeTimePeriod(selectedPeriod);

        // With a null binding no chart views or controllers are created; the later ?. calls on the
        // controllers then do nothing.
        binding?.let {
            upperChartView = it.upperChart.apply {
                setNoDataText("")
                setNoDataTextColor(resProvider.getColor(R.color.greyDisabled))
            }
            lowerChartView = it.lowerChart.apply {
                setNoDataText("")
                setNoDataTextColor(resProvider.getColor(R.color.greyDisabled))
            }
            // Cross-wiring: the upper controller receives the lower chart view and attaches the
            // upper one, while the lower controller below does the reverse. Both controllers share
            // the view model, the zone id and the centered-format string.
            upperChartController = CombinedTimeChart(
                measurementFormatter,
                lowerChartView,
                selectedPeriod,
                viewModel.getCurrentZoneId(),
                ChartContext.wrap(context),
                viewModel,
                resProvider.getString(R.string.chart_centered_format)
            ).apply {
                attachChart(upperChartView)
            }
            lowerChartController = LineTimeChart(
                measurementFormatter,
                upperChartView,
                selectedPeriod,
                viewModel.getCurrentZoneId(),
                ChartContext.wrap(context),
                viewModel,
                resProvider.getString(R.string.chart_centered_format)
            ).apply {
                attachChart((lowerChartView))
            }
        }
    }

    override fun onEvent(event: NavigationCommand) {
        super.onEvent(event)

        // RefreshEvent recenters both charts, DisplayDataEvent and AddNewDataEvent re-render with
        // a focus point, and CancelScrollEvent sends a touch-down to both charts; all other
        // commands are handled only by the base class.
        when (event) {
            is CourseChartViewModel.RefreshEvent -> {
                resetChartView()
            }
            is CourseChartViewModel.DisplayDataEvent -> {
                updateChart(event.dataPoints, event.isScrollChart, event.lastDataPoint)
            }
            is CourseChartViewModel.AddNewDataEvent -> {
                showDataPoints(event.dataPoints)
            }
            is CourseChartViewModel.CancelScrollEvent -> {
                // Dispatch a synthetic touch-down to both charts
                upperChartView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0f, 0f, 0
                    )
                );
                // The same synthetic ACTION_DOWN at (0, 0) as for the upper chart, so both charts
                // receive identical input.
                lowerChartView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0f, 0f, 0
                    )
                );
            }
            else -> {
            }
        }
    }

    /**
     * Render chart based on provided data, focusing the selected data point
     * @param data Data points to be put onto chart
     */
    private fun showDataPoints(data: List<DataPoint>) {
        // When the view model has no selected point, applyData falls back to the last element of
        // data.
        applyData(data, viewModel.getSelectedDataPoint())
    }

    private fun resetChartView() {
        // Each chart gets a touch-down and is then centered at x 0, y 0 on the left axis. A null
        // controller means its chart is skipped.
        upperChartController?.chart?.apply {
            // Dispatch a synthetic touch-down before re-centering
            dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0
                )
            );
            centerViewTo(0f, 0f, YAxis.AxisDependency.LEFT);
        }
        lowerChartController?.chart?.apply {
            // Dispatch a synthetic touch-down before re-centering
            dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0
                )
            );
            centerViewTo(0f, 0f, YAxis.AxisDependency.LEFT);
        }
    }

    private fun updateChart(dataPoints: List<DataPoint>, scroll: Boolean, lastDataPoint: DataPoint?) {
        // With points [a, b, c] and scroll true, c is focused. With scroll false, lastDataPoint
        // takes priority over the view model's selected point, and if both are null applyData
        // falls back to c. With scroll true the list must not be empty, because last() throws on
        // an empty list.
        if (scroll) {
            // Focus on last data point
            applyData(dataPoints, dataPoints.last())
        } else {
            // Otherwise apply data preserving their scroll position
            applyData(
                dataPoints,
                lastDataPoint ?: viewModel.getSelectedDataPoint()
            )
        }
    }

    override fun onRefresh() {
        viewModel.requestCourseData()
    }

    /**
     * Focus both charts on the given data point
     * @param dataPoint Focused data point
     */
    private fun observeSelection(dataPoint: DataPoint?) {
        // Synchronize chart selection in both views
        dataPoint?.let {
            // A new subject is created on each call, and its subscription is kept in
            // viewModel.subscriptions. Because the same subject goes to both controllers, an
            // emission from either one clears chartLoadingFlag.
            val chartSelectedEvent: SelectionSubject<Boolean> =
                SelectionSubject.create<Boolean>()
            viewModel.subscriptions.add(
                chartSelectedEvent.subscribe(
                    onNext = { viewModel.chartLoadingFlag.set(false) }
                )
            )
            upperChartController?.focusOnDataPoint(dataPoint, chartSelectedEvent)
            lowerChartController?.focusOnDataPoint(dataPoint, chartSelectedEvent)
        }
    }

    /**
     * Reload current data
     */
    fun reload() {
        viewModel.reloadData()
    }

    // Order: render both charts, hook up selection, store the list, then focus. With a null
    // dataPoint the last element is focused, so an empty list with no point throws
    // NoSuchElementException.
    open fun applyData(dataPoints: List<DataPoint>, dataPoint: DataPoint?) {
        upperChartController?.let {
            it.render(dataPoints)
        }
        lowerChartController?.let {
            it.render(dataPoints)
        }
        // Subscribe to chart points selection
        observeSelection(dataPoint)
        // Save new dataset
        currentDataPoints = dataPoints
        // Focus on selected / last data point
        if (dataPoint != null) {
            viewModel.focusPoint(dataPoint)
        } else {
            viewModel.focusPoint(dataPoints.last())
        }
    }

    fun stopRefreshing() {
        // An IllegalStateException raised while touching binding or the view model is swallowed
        // here. CourseFragment.refreshCharts calls this for every page that is not current.
        try {
            binding?.swipeRefresh?.apply {
                isEnabled = false
                isRefreshing = false
            }
            viewModel.cancelAutoRefresh()
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }

    // Open so subclasses can change how the tracker is initialised; onCreate calls it with
    // requireContext().
    open fun trackScreen(appContext: Context) {
        screenTracker.initialize(appContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(requireContext())

        // The minimum chart height comes from ScreenHelper.getFlags for the hosting activity and
        // is set before any view exists.
        viewModel.chartMinHeight.set(ScreenHelper.getFlags(requireActivity(), true))
    }
}
