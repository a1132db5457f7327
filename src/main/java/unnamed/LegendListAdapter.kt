package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the course chart's legend: one text per legend item, in its colour; a tap shows or hides
 * the item's series.
 */
class LegendListAdapter(private val store: LegendItemStore<LegendItem>) :
    RecyclerView.Adapter<LegendListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply { setPadding(16, 8, 16, 8) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = store.items[position]
        holder.text.text = item.value.text.get()
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, item.value.colorRes.get()))
        holder.text.alpha = if (item.state.isActive()) 1f else 0.4f
        holder.text.setOnClickListener {
            item.toggle()
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = store.items.size
}
