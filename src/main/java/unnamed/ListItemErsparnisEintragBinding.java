package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one savings value row (list_item_ersparnis_eintrag, and list_item_ersparnis_summe of
 * the same shape): its label and value texts.
 */
public abstract class ListItemErsparnisEintragBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    @Nullable
    protected SavingsItem model;

    public ListItemErsparnisEintragBinding(Object bindingComponent, View root, int localFieldCount, TextView label, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.value = value;
    }

    public abstract void setModel(@Nullable SavingsItem model);

    @Nullable
    public SavingsItem getModel() {
        return model;
    }
}
