/*
 * Fills an appointment row from a TerminEntity. It maps four views by id, stores the model in
 * setModel and writes the views in bind. A null model, or a null field, blanks the matching view,
 * and the reached mark shows only for an explicit TRUE.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;
import de.bravara.pvplus.data.details.termine.entities.TerminEntity;

public class ListItemTerminBindingImpl extends ListItemTerminBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Each id maps to the bindings slot that the private constructor casts in this order; slot
        // 0 is the root.
        VIEW_IDS.put(R.id.terminReached, 1);
        VIEW_IDS.put(R.id.terminDate, 2);
        VIEW_IDS.put(R.id.terminTitle, 3);
        VIEW_IDS.put(R.id.terminDescription, 4);
    }

    public ListItemTerminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ListItemTerminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        finishInit(root, bindings);
    }

    @Override
    public void setModel(@Nullable TerminEntity model) {
        this.mModel = model;
        onVariableChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((TerminEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        final TerminEntity model = mModel;
        // Boolean.TRUE.equals treats a null isReached as not reached; INVISIBLE keeps the icon's
        // space in the layout.
        terminReached.setVisibility(model != null && Boolean.TRUE.equals(model.isReached()) ? View.VISIBLE : View.INVISIBLE);
        // A missing timestamp gives empty text instead of passing null to DATE.format.
        terminDate.setText(model == null || model.getTimestamp() == null ? null : DATE.format(model.getTimestamp()));
        terminTitle.setText(model == null ? null : model.getTitle());
        terminDescription.setText(model == null ? null : model.getDescription());
    }
}
