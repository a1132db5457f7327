/*
 * Builds the course chart pages on demand from a period list. The page count is the list size, and
 * each position picks the one period that both the page factory and the title lookup receive.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.bravara.pvplus.domain.commons.Timeperiod

/**
 * One page per period, in the order given, titled by [titles].
 */
class CourseChartPagerAdapter<T : Fragment>(
    private val periods: List<Timeperiod>,
    private val pageFactory: (Timeperiod) -> T,
    private val titles: PeriodTitles,
    fragmentManager: FragmentManager
) : FragmentPageAdapter<T>(fragmentManager) {

    /**
     * A position outside the periods list throws.
     */
    override fun createPage(position: Int): T = pageFactory(periods[position])

    override fun getCount(): Int = periods.size

    override fun getPageTitle(position: Int): CharSequence = titles.titleFor(periods[position])
}
