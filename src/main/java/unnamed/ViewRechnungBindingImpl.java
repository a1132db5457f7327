/*
 * Finds the document row's views through the layout's ID map and fills the date and type texts
 * from the bound document.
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
import de.bravara.pvplus.R;
import de.bravara.pvplus.data.rechnungen.DocumentEntity;

public class ViewRechnungBindingImpl extends ViewRechnungBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array: the date to 1 and the type to 2, with
     * slot 0 left for the root.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rechnungDate, 1);
        VIEW_IDS.put(R.id.rechnungType, 2);
    }

    public ViewRechnungBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no include table, because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ViewRechnungBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        finishInit(root, bindings);
    }

    @Override
    public void setRechnung(@Nullable DocumentEntity rechnung) {
        this.mRechnung = rechnung;
        onVariableChanged(BR.rechnung);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the document variable is bound. Any other id returns false, and a value that is not
        // a DocumentEntity fails the cast.
        if (BR.rechnung == variableId) {
            setRechnung((DocumentEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        final DocumentEntity rechnung = mRechnung;
        // A null document or a null date clears the text. Otherwise the date is formatted with
        // DATE.
        rechnungDate.setText(rechnung == null || rechnung.getInvDate() == null ? null : DATE.format(rechnung.getInvDate()));
        // The type is shown as stored and is cleared for a null document.
        rechnungType.setText(rechnung == null ? null : rechnung.getInvType());
    }
}
