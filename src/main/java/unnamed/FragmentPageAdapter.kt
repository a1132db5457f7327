package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter of the period pagers. It keeps the page fragments the pager shows, so getItem
 * hands out the live page of a position, and it knows the page in front (primaryFragment,
 * currentPage).
 */
abstract class FragmentPageAdapter<T : Fragment>(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = HashMap<Int, T>()

    var primaryFragment: T? = null
        private set

    var currentPage: Int = 0
        private set

    /** A new page for the position. */
    abstract fun createPage(position: Int): T

    override fun getItem(position: Int): T = pages[position] ?: createPage(position)

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as T).also { pages[position] = it }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        pages.remove(position)
        super.destroyItem(container, position, page)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        primaryFragment = page as T
        currentPage = position
    }
}
