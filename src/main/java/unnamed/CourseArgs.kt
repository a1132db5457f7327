package unnamed

import android.os.Bundle
import de.bravara.pvplus.jamitlabs.ui.course.CourseFilter
import de.bravara.pvplus.jamitlabs.ui.dashboard.Filter
import kotlin.reflect.KClass

/**
 * The arguments the course charts are opened with: the course a dashboard element preselects
 * (DashboardFragment.ARG_SELECTED_COURSE), NONE when none.
 */
data class CourseArgs(val selectedCourse: Filter) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseArgs =
            CourseArgs(bundle.getSerializable("selectedCourse") as? Filter ?: CourseFilter.NONE)
    }
}

/**
 * Reads an arguments class (one with a static fromBundle(Bundle)) from a fragment's arguments on
 * first use; null while the fragment has no arguments.
 */
class ArgsLazy<T : Any>(private val argsClass: KClass<T>, private val argumentProducer: () -> Bundle?) : Lazy<T?> {
    private var cached: T? = null

    override val value: T?
        get() = cached ?: argumentProducer()?.let { bundle ->
            argsClass.java.cast(argsClass.java.getMethod("fromBundle", Bundle::class.java).invoke(null, bundle))
        }.also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}

/** Shows the series of the course a dashboard element stands for, and hides the others. */
object CourseSelection {
    fun select(course: Filter) {
        val shown = when (course) {
            CourseFilter.GENERATION -> listOf(ChartSeries.GENERATED)
            CourseFilter.CONSUMPTION -> listOf(ChartSeries.CONSUMED)
            CourseFilter.BATTERY -> listOf(ChartSeries.STORED, ChartSeries.USED, ChartSeries.CHARGE_LEVEL)
            CourseFilter.GRID -> listOf(ChartSeries.INTO_GRID, ChartSeries.FROM_GRID)
            else -> return
        }
        ChartSeries.values().forEach { it.isVisible = it in shown }
    }
}
