package unnamed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import java.util.function.BiFunction
import java.util.function.Function

/**
 * Pager of the gifts screen: one page per month or year from [startDate] up to today, the last
 * page being the current one. [periods] counts the whole periods between the start and today
 * (base); page i is built by [pageFactory] with (base, i + 1), so the last page gets base + 1.
 */
class GeschenkePagerAdapter(
    fragmentManager: FragmentManager,
    startDate: LocalDate,
    periods: Function<Period, Int>,
    private val pageFactory: BiFunction<Int, Int, Fragment>
) : FragmentStatePagerAdapter(fragmentManager) {

    private val base: Int = periods.apply(Period.between(startDate, LocalDate.now()))

    private val pages = SparseArray<Any>()

    override fun getCount(): Int = base + 1

    override fun getItem(position: Int): Fragment = pageFactory.apply(base, position + 1)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position)
        pages.put(position, page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        pages.remove(position)
        super.destroyItem(container, position, page)
    }

    /**
     * The page at [index]; it must have been created by the pager.
     */
    fun getPage(index: Int): GeschenkePage = pages.get(index) as GeschenkePage
}
