package de.bravara.pvplus.ui.course

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import de.bravara.pvplus.AppStart
import de.bravara.pvplus.R
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartFragment
import de.bravara.pvplus.jamitlabs.ui.course.CourseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import unnamed.ChartSeries
import unnamed.CourseChartPagerAdapter
import kotlin.math.roundToInt

/** The course tab ("Verlauf") from the main shell, against the stub server, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CourseTabTest {

    /** The legend's series are shown or hidden for the whole app (a drill-down from the dashboard hides some). */
    @Before
    fun showEverySeries() = ChartSeries.values().forEach { it.isVisible = true }

    /** Logs in (unless [gatewayUrl] is null: logged in already) and opens the course tab. */
    private fun openCourseTab(gatewayUrl: String?): CourseFragment {
        if (gatewayUrl != null) assertEquals(200, AppStart.logIn(gatewayUrl))
        val activity = AppStart.launch().get() as FragmentActivity
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_verlauf)
        AppStart.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as CourseFragment
    }

    private fun CourseFragment.pane(): CourseChartFragment =
        (viewPager.adapter as CourseChartPagerAdapter<*>).primaryFragment as CourseChartFragment

    private fun CourseChartFragment.upperChart() = requireView().findViewById<LineChart>(R.id.upperChart)!!
    private fun CourseChartFragment.lowerChart() = requireView().findViewById<CombinedChart>(R.id.lowerChart)!!

    @Test
    fun dayPaneShowsTheServersPointsInBothChartsAndTheTextsOfTheFocusedPoint() = AppStart.withServer { server ->
        val course = openCourseTab(server.gatewayUrl())
        assertEquals(1, course.viewPager.currentItem)
        AppStart.waitFor { course.pane().lowerChart().data?.barData != null }
        val pane = course.pane()
        assertEquals(Timeperiod.DAY, pane.selectedPeriod)
        val points = pane.viewModel.dataPoints.get()!!
        assertTrue(points.size > 24)
        // upper: a line per series coming in; lower: the battery level's bars and the lines going out
        assertEquals(List(3) { points.size }, pane.upperChart().data.dataSets.map { it.entryCount })
        assertEquals(points.size, pane.lowerChart().data.barData.entryCount)
        assertEquals(points.last().measuringPoint.batteryValue.value.toFloat(), pane.lowerChart().data.barData.dataSets[0].getEntryForIndex(points.size - 1).y)
        // the newest point is focused in both charts and its texts are shown
        val focused = pane.viewModel.getSelectedDataPoint()!!
        assertEquals(points.last(), focused)
        val x = (points.size - 1).toFloat()
        for (chart in listOf(pane.upperChart(), pane.lowerChart())) assertTrue(x in chart.lowestVisibleX..chart.highestVisibleX)
        assertEquals(timeText(pane, focused.timestamp), pane.viewModel.timeperiodText.get())
        assertTrue(pane.viewModel.valueText.get()!!.startsWith(RuntimeEnvironment.getApplication().getString(R.string.chart_description_time_period_value)))
        assertFalse(pane.viewModel.noConnectionAvailable.get())

        // dragging the lower chart right by a third of its width selects the point at its new centre,
        // shows its texts and moves the upper chart along
        val lower = pane.lowerChart()
        lower.draw(Canvas(Bitmap.createBitmap(lower.width, lower.height, Bitmap.Config.ARGB_8888)))
        val width = lower.viewPortHandler.contentWidth()
        lower.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        lower.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f + width / 3, 10f, 0))
        AppStart.idle()
        val centre = (lower.lowestVisibleX + lower.visibleXRange / 2).roundToInt()
        assertTrue(centre < points.size - 1)
        val selected = pane.viewModel.getSelectedDataPoint()!!
        assertEquals(points[centre], selected)
        assertEquals(timeText(pane, selected.timestamp), pane.viewModel.timeperiodText.get())
        assertEquals(lower.lowestVisibleX, pane.upperChart().lowestVisibleX)
    }

    /** A point's time on the day pane: its time of day, after "Gestern" when it lies on yesterday. */
    private fun timeText(pane: CourseChartFragment, timestamp: org.threeten.bp.Instant): String {
        val zone = pane.viewModel.currentZoneId
        val time = DateTimeFormatter.ofPattern("HH:mm").withZone(zone).format(timestamp)
        return if (timestamp.atZone(zone).toLocalDate() != org.threeten.bp.LocalDate.now(zone).minusDays(1)) time
        else RuntimeEnvironment.getApplication().getString(R.string.chart_text_yesterday) + " " + time
    }

    @Test
    fun anotherPageLoadsItsOwnPointsAndStopsTheOthersAndAPullLoadsWhatTheServerHasSince() = AppStart.withServer { server ->
        val now = java.time.Instant.now()
        server.setNow(now.minusSeconds(3 * 3600))
        val course = openCourseTab(server.gatewayUrl())
        AppStart.waitFor { course.pane().lowerChart().data?.barData != null }
        val day = course.pane()

        course.viewPager.currentItem = 0
        AppStart.waitFor { course.pane() !== day && course.pane().lowerChart().data?.barData != null }
        val hour = course.pane()
        assertEquals(Timeperiod.HOUR, hour.selectedPeriod)
        assertEquals(36 * 12, hour.viewModel.dataPoints.get()!!.size)
        assertFalse((day.requireView() as SwipeRefreshLayout).isEnabled)

        // the hour's points are due again five minutes after the newest one: a pull fetches them
        val before = hour.viewModel.dataPoints.get()!!.last().timestamp
        server.setNow(now)
        val swipe = hour.requireView() as SwipeRefreshLayout
        assertTrue(swipe.isEnabled)
        AppStart.pullToRefresh(swipe)
        AppStart.waitFor { hour.viewModel.dataPoints.get()!!.last().timestamp > before }
        assertEquals(before.plus(3, ChronoUnit.HOURS), hour.viewModel.dataPoints.get()!!.last().timestamp)

        // loading older points fails while the server is down for maintenance: that ends the loading of older
        // points, so the next list is shown whole (the main thread's tasks run one by one up to the failure)
        server.setFlags(false, true)
        hour.viewModel.load(hour.viewModel.dataPoints.get()!!.first().timestamp.toEpochMilli())
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (hour.viewModel.loadingMore.get() && System.currentTimeMillis() < end) if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        assertFalse(hour.viewModel.loadingMore.get())
        assertFalse(hour.viewModel.loadingMoreItems)
    }

    @Test
    fun withoutAConnectionTheDayPaneShowsTheNoConnectionState() = AppStart.withServer { server ->
        assertEquals(200, AppStart.logIn(server.gatewayUrl()))
        // no network: the server's host can't be resolved
        System.setProperty("pvplus.gatewayUrl", "http://pvplus.invalid/v1/app/")
        val course = openCourseTab(null)
        AppStart.waitFor { course.pane().viewModel.noConnectionAvailable.get() }
        assertTrue(course.pane().viewModel.noConnectionAvailable.get())
        assertEquals(null, course.pane().lowerChart().data)
    }
}
