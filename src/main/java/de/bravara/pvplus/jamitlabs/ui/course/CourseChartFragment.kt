/*
 * Creates chart pages for one period each. newInstance sets selectedPeriod on the new fragment and
 * picks the matching view model subclass, and the base fragment uses that class as the page's view
 * model.
 */
package de.bravara.pvplus.jamitlabs.ui.course

import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.domain.commons.Timeperiod

/**
 * Nested chart under CoursePager.
 */
@AndroidEntryPoint
class CourseChartFragment : Hilt_CourseChartFragment() {

    companion object Factory {
        fun newInstance(period: Timeperiod): CourseChartFragment {
            val newFragment = CourseChartFragment()
            newFragment.selectedPeriod = period
            // View model class matching the time period
            newFragment.setViewModelClass(when (period) {
                Timeperiod.DAY -> CourseChartDayViewModel::class
                Timeperiod.HOUR -> CourseChartHourViewModel::class
                Timeperiod.MONTH -> CourseChartMonthViewModel::class
                Timeperiod.YEAR -> CourseChartYearViewModel::class
                else -> throw IllegalArgumentException("Not allowed")
            })
            return newFragment
        }
    }
}
