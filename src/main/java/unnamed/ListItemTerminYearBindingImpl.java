/*
 * Binds a year heading from a string. A one-slot mapBindings yields the TextView, setModel stores
 * the text and bind writes it as given.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.bravara.pvplus.BR;

public class ListItemTerminYearBindingImpl extends ListItemTerminYearBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /** The heading is the root view itself, so it is found by its layout tag at index 0. */
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    public ListItemTerminYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private ListItemTerminYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        finishInit(root, bindings);
    }

    @Override
    public void setModel(@Nullable String model) {
        this.mModel = model;
        onVariableChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.model; a non-String value there fails the cast with ClassCastException,
        // and other ids return false.
        if (BR.model == variableId) {
            setModel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // A null model gives an empty TextView.
        terminYear.setText(mModel);
    }
}
