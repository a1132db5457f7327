/*
 * Binds the support screen: an id table locates the title and link list, setViewModel stores the
 * view model and reports the change through onVariableChanged, and bind writes the title and link
 * items from whatever view model is held at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Layout ids mapped to slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.supportTitle, 1);
        VIEW_IDS.put(R.id.supportLinks, 2);
    }

    public FragmentSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
        // Runs after the superclass constructor has stored the views, since it needs both the root
        // and the array.
        finishInit(root, bindings);
    }

    @Override
    public void setViewModel(@Nullable SupportViewModel viewModel) {
        this.mViewModel = viewModel;
        // Only reports the change; the views are written later in bind.
        onVariableChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type fails the cast; unknown ids return false.
            setViewModel((SupportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // Read once so title and links come from the same view model.
        final SupportViewModel viewModel = mViewModel;
        supportTitle.setText(viewModel == null ? null : viewModel.getTitle());
        // With no view model both the title and the list's items are given null.
        BindingListAdapter.setItems(supportLinks, viewModel == null ? null : viewModel.getLinks());
    }
}
