/*
 * Maps a dashboard element type to a navigation pair: every branch uses the same
 * dashboard-to-course action, BUILDING yields CONSUMPTION, and any type other than the three
 * listed falls back to GRID.
 */
package unnamed

import de.bravara.pvplus.R
import de.bravara.pvplus.jamitlabs.ui.course.CourseFilter
import kotlin.Pair

class CourseFilterMapper {
    fun mapToFilter(element: ElementType): Pair<Int, CourseFilter> {
        return when (element) {
            ElementType.BUILDING -> R.id.action_dashboard_to_course to CourseFilter.CONSUMPTION
            ElementType.GENERATION -> R.id.action_dashboard_to_course to CourseFilter.GENERATION
            ElementType.BATTERY -> R.id.action_dashboard_to_course to CourseFilter.BATTERY
            else -> R.id.action_dashboard_to_course to CourseFilter.GRID
        }
    }
}
