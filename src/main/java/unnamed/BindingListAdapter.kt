package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of [BindingItem]s: each row is its layout's binding with the item's values set on
 * its variables.
 */
class BindingListAdapter : RecyclerView.Adapter<BindingListAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<BindingItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int = items[position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        item.variables.forEach { (id, value) -> holder.binding.setVariable(id, value) }
        holder.binding.executePendingBindings()
        val onClick = item.onClick
        holder.itemView.setOnClickListener(if (onClick == null) null else { _ -> onClick() })
        holder.itemView.isClickable = onClick != null
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /** Sets the rows of a list, giving it a vertical layout and this adapter on first use. */
        @JvmStatic
        fun setItems(view: RecyclerView, items: List<BindingItem>?) {
            val adapter = view.adapter as? BindingListAdapter ?: BindingListAdapter().also {
                view.layoutManager = LinearLayoutManager(view.context)
                view.adapter = it
            }
            adapter.items = items ?: emptyList()
        }
    }
}
