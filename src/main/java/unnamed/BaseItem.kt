package unnamed

import androidx.annotation.LayoutRes

/**
 * A row of a list: the layout it is shown with (LabeledValueItem).
 */
abstract class BaseItem(@LayoutRes val layoutId: Int)

/**
 * A row that says which kind of row it is.
 */
interface Typed {
    val type: ItemViewType
}

/**
 * The kinds of rows; only the one a line names is written.
 */
enum class ItemViewType {
    LABELED_VALUE_VERTICAL
}
