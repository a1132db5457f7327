package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * list_item_ersparnis_summe: the sum row, bound like a value row (label and value).
 */
public class ListItemErsparnisSummeBindingImpl extends ListItemErsparnisEintragBindingImpl {

    public ListItemErsparnisSummeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
}
