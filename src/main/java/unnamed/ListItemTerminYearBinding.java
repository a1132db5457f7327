/*
 * Abstract binding of a year heading row: one TextView and the heading text as its model, set by a
 * subclass's setModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of list_item_termin_year: the year heading above that year's appointments.
 */
public abstract class ListItemTerminYearBinding extends RowBinding {

    @NonNull
    public final TextView terminYear;
    /**
     * The heading text itself; may be null.
     */
    @Nullable
    protected String mModel;

    protected ListItemTerminYearBinding(@Nullable DataBindingComponent bindingComponent, View root, TextView terminYear) {
        super(bindingComponent, root);
        this.terminYear = terminYear;
    }

    public abstract void setModel(@Nullable String model);

    @Nullable
    public String getModel() {
        return mModel;
    }
}
