/*
 * Hosts the four period chart pages in a ViewPager and keeps only the visible page active. After
 * view creation, and on each page selection, refreshCharts reloads the current page's fragment and
 * calls stopRefreshing on the others. Pull-to-refresh is forwarded to the current page. A course
 * found in the fragment arguments is selected through CourseSelection.
 */
package de.bravara.pvplus.jamitlabs.ui.course

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.domain.commons.Timeperiod
import unnamed.ChartContext
import unnamed.ArgsLazy
import unnamed.PeriodTitles
import unnamed.CourseChartPagerAdapter
import unnamed.CourseSelection
import unnamed.CourseArgs
import unnamed.Refreshable
import unnamed.logError
import unnamed.mainHandler

/**
 * Container for nested course fragments showing course in different time periods
 */
@AndroidEntryPoint
class CourseFragment : CoursePager<CourseChartFragment>(), Refreshable {

    /**
     * Lazily read from the fragment's arguments
     */
    val sharedViewModel: CourseArgs? by ArgsLazy(
        CourseArgs::class,
        ArgumentsProvider(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted to the main handler, so refreshCharts runs in a later message, after
        // onViewCreated and the base class setup have returned.
        mainHandler().post { refreshCharts() }

        // When sharedViewModel is null, the current course selection is left unchanged.
        sharedViewModel?.let {
            CourseSelection.select(it.selectedCourse)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refresh charts whenever another page is selected
        setPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page selection triggers a refresh; both scroll callbacks stay empty.
            override fun onPageSelected(position: Int) {
                refreshCharts()
            }
        })
    }

    override fun onRefresh() { // Delegate operation to currently active chart pane
        // If the adapter is not a CourseChartPagerAdapter, or the primary fragment is not
        // Refreshable, the call does nothing.
        val chartFragment = viewPager.adapter as? CourseChartPagerAdapter<*>?
        (chartFragment?.primaryFragment as? Refreshable)?.onRefresh()
    }

    private fun refreshCharts() {
        try {
            // Returns early when the adapter is not a CourseChartPagerAdapter or there is no
            // primary fragment yet.
            val adapter = viewPager.adapter as? CourseChartPagerAdapter<*>? ?: return
            // Reload current chart only
            val currentChartFragment =
                adapter.primaryFragment as CourseChartFragment? ?: return
            currentChartFragment.reload()
            // Stop all other refresh-able panes
            for (i in 0 until adapter.count) {
                // A page that is not a CourseChartFragment throws ClassCastException. It is caught
                // and logged below, and that ends the loop early.
                val chartFragment = adapter.getItem(i) as CourseChartFragment
                // With currentPage 1, pages 0, 2 and 3 get stopRefreshing, while page 1 was
                // already reloaded above.
                if (i != adapter.currentPage) {
                    chartFragment.stopRefreshing()
                }
            }
        } catch (classCastException: ClassCastException) {
            logError(classCastException.message)
        }
    }

    override fun createAdapter(): CourseChartPagerAdapter<CourseChartFragment> {
        // Pages come in the order HOUR, DAY, MONTH, YEAR. Each is built through
        // CourseChartFragment.newInstance, and titles come from PeriodTitles.
        val adapter = CourseChartPagerAdapter(
            listOf(
                Timeperiod.HOUR,
                Timeperiod.DAY,
                Timeperiod.MONTH,
                Timeperiod.YEAR
            ),
            { period -> CourseChartFragment.newInstance(period) },
            PeriodTitles(
                ChartContext.wrap(
                    context
                )
            ),
            childFragmentManager
        )
        // Start at the day chart
        setCurrentPage(1)
        // The setCurrentPage(1) call above selects index 1 of the list, the DAY chart, before the
        // adapter is returned.
        return adapter
    }
}
