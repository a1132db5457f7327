package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of list_item_multiline: one text item shown in a label.
 */
public abstract class LinearTextBindingBase extends ViewDataBinding {
    public TextItem mItem;

    public LinearTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TextItem item);
}
