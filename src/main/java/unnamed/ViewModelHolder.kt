package unnamed

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView

/**
 * What a list screen (recycler_view_base) shows: its rows, icon, loading flag and row divider.
 */
interface ViewModelHolder {
    var events: ItemList<ListItem>

    @get:DrawableRes
    val icon: Int

    val loading: ObservableBoolean

    val header: RecyclerView.ItemDecoration
}
