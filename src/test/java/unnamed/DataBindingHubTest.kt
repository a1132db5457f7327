/*
 * Checks data binding lookups. An inflated multiline list item binds by its layout tag to
 * LinearTextBinding and shows the bound TextItem's text. A view tagged with an unknown layout
 * makes bind throw IllegalArgumentException. Inflating the course chart layout as
 * CourseChartLayoutBinding yields a CourseChartBinding with its two charts, its swipe-refresh root
 * and its included status section wired.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.bravara.pvplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingHubTest {

    @Test
    fun bindsAnInflatedLayoutByItsTagAndRejectsForeignTags() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_multiline, null) as ViewGroup
        val binding = DataBindingUtil.bind<LinearTextBinding>(view)!!
        binding.setItem(TextItem("Zählerstand"))
        // executePendingBindings applies the item at once, so the text can be read without waiting
        // for a frame.
        binding.executePendingBindings()
        assertEquals("Zählerstand", (view.getChildAt(0) as TextView).text.toString())

        // The tag follows the layout tag form but names no layout, so no binding class matches it.
        val foreign = FrameLayout(context).apply { tag = "layout/no_such_layout_0" }
        try {
            DataBindingUtil.bind<ViewDataBinding>(foreign)
            throw AssertionError("a tag of no app layout has no binding")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun courseChartLayoutMapsItsChartsIncludesAndLegendList() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DataBindingUtil.inflate<CourseChartLayoutBinding>(
            LayoutInflater.from(context), R.layout.fragment_course_chart, null, false)
        assertEquals(CourseChartBinding::class.java, binding.javaClass)
        assertEquals(R.id.upperChart, binding.upperChart.id)
        assertEquals(R.id.lowerChart, binding.lowerChart.id)
        // The swipe-refresh layout is the binding's root itself, and likewise the included status
        // section's root is its recycler view.
        assertEquals(binding.root, binding.swipeRefresh)
        assertEquals(SectionRecyclerBinding::class.java, binding.chartStatus.javaClass)
        assertEquals(binding.chartStatus.root, binding.chartStatus.recyclerView)
        binding.executePendingBindings()
    }
}
