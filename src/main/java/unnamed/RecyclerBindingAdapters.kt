package unnamed

import androidx.recyclerview.widget.RecyclerView

object RecyclerBindingAdapters {

    /** Brings the item at the bound position into view. */
    @JvmStatic
    fun setScrollPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /** Marks the list as activated while the flag is set, so its item views can show it. */
    @JvmStatic
    fun setSummaryMode(recyclerView: RecyclerView, summary: Boolean) {
        recyclerView.isActivated = summary
    }
}
