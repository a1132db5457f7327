package unnamed

import de.bravara.pvplus.jamitlabs.ui.course.CourseFilter
import kotlin.Pair

class CourseFilterMapper {
    /**
     * Every branch returns the same first value; only the filter differs, and unlisted types map
     * to GRID.
     */
    fun mapToFilter(element: ElementType): Pair<Int, CourseFilter> {
        return when (element) {
            ElementType.BUILDING -> 2131296319 to CourseFilter.CONSUMPTION
            ElementType.GENERATION -> 2131296319 to CourseFilter.GENERATION
            ElementType.BATTERY -> 2131296319 to CourseFilter.BATTERY
            else -> 2131296319 to CourseFilter.GRID
        }
    }
}
