package unnamed

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * A bound flag decides whether a view takes part in the layout: shown when true, gone when false.
 */
object VisibilityBindings {

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The loading indicator is shown while loading. */
    @JvmStatic
    fun bindLoadingState(view: View, loading: Boolean) = bindVisibility(view, loading)
}

object ViewBindings {

    @JvmStatic
    fun setShown(view: View, shown: Boolean) = VisibilityBindings.bindVisibility(view, shown)
}

/** Visibility of an included layout, set on its root. */
object IncludeVisibilityBindings {

    @JvmStatic
    fun setVisible(root: View, visible: Boolean) = VisibilityBindings.bindVisibility(root, visible)
}

object LayoutVisibilityBindings {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = VisibilityBindings.bindVisibility(view, visible)

    /** A Group passes its visibility on to the views it references. */
    @JvmStatic
    fun setGroupVisible(group: Group, visible: Boolean) = VisibilityBindings.bindVisibility(group, visible)
}
