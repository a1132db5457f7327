/*
 * Holds the sub-entry's title view and a nullable ChildItemViewModel for a subclass that binds one
 * into the other. The constructor passes the root and the local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * item_menu_small: a drawer sub-entry.
 */
public abstract class ItemMenuSmallBinding extends ViewDataBinding {
    public final TextView subItemTitle;

    @Nullable
    protected ChildItemViewModel viewModel;

    public ItemMenuSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subItemTitle = subItemTitle;
    }
}
