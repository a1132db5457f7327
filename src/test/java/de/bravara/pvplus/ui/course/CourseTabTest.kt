package de.bravara.pvplus.ui.course

import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.format.DateTimeFormatter
import unnamed.CourseChartPagerAdapter

/** The course tab ("Verlauf") from the main shell, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CourseTabTest {

    private fun openCourseTab(gatewayUrl: String): CourseFragment {
        assertEquals(200, AppStart.logIn(gatewayUrl))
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
        assertEquals(DateTimeFormatter.ofPattern("HH:mm").withZone(pane.viewModel.currentZoneId).format(focused.timestamp), pane.viewModel.timeperiodText.get())
        assertTrue(pane.viewModel.valueText.get()!!.startsWith(RuntimeEnvironment.getApplication().getString(R.string.chart_description_time_period_value)))
        assertFalse(pane.viewModel.noConnectionAvailable.get())
    }
}
