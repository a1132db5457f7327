/*
 * Uses each row's layout id as its view type, so onCreateViewHolder inflates that layout directly.
 * Recycled views then go only to rows with the same layout, and each row fills its own view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the rows of an ItemList; each row's layout is its view type.
 */
class ListItemAdapter(private val items: List<ListItem>) : RecyclerView.Adapter<ListItemAdapter.Holder>() {

    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = items[position].bind(holder.itemView)

    override fun getItemCount(): Int = items.size
}
