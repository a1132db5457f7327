/*
 * List item showing a description and a value, using the vertical labeled-value layout.
 */
package unnamed

import de.bravara.pvplus.R

class LabeledValueItem(
    val description: String,
    val value: String,
) : BaseItem(R.layout.list_item_labeled_value_vertical), Typed {

    override val type: ItemViewType
        get() = ItemViewType.LABELED_VALUE_VERTICAL
}
