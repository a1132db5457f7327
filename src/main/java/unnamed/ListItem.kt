package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.bravara.pvplus.R

/**
 * A row of a list screen (ListItemAdapter): its layout and how it fills the inflated view.
 */
abstract class ListItem(@LayoutRes val layoutId: Int) {
    abstract fun bind(view: View)
}

class SectionHeader(val title: String) : ListItem(R.layout.item_technical_data_header) {
    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.sectionHeaderText)!!.text = title
    }
}

class DetailItem(val label: String, val value: String) : ListItem(R.layout.item_technical_data_detail) {
    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.detailLabel)!!.text = label
        view.findViewById<TextView>(R.id.detailValue)!!.text = value
    }
}

/**
 * The last row of the technical data list; a tap asks the screen to open the delete dialog.
 */
class DeleteDataItem(private val viewModel: BaseViewModel) : ListItem(R.layout.item_delete_data) {
    object ShowDeleteDialog : NavigationCommand()

    fun onClick() = viewModel.handleEvent(ShowDeleteDialog)

    override fun bind(view: View) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view) ?: DataBindingUtil.bind<ViewDataBinding>(view)
        binding?.setVariable(15, this)
        binding?.executePendingBindings()
    }
}
