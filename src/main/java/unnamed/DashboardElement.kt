package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.bravara.pvplus.jamitlabs.ui.dashboard.Filter
import kotlin.Pair

/**
 * One flower circle: what it stands for, its text and icon, and where a tap on it leads.
 */
class DashboardElement(
    val type: ElementType,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) {
    /** The navigation action to the course charts and the filter they open with. */
    val navigationTarget: Pair<Int, Filter>
        get() = CourseFilterMapper().mapToFilter(type)
}
