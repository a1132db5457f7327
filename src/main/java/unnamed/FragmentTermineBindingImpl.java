/*
 * Binds the Termine fragment's layout to a TermineViewModel, which state() also hands to the base
 * class as its list state. setViewModel stores the model, notifies observers of BR.viewModel and
 * then calls onStateChanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

public class FragmentTermineBindingImpl extends FragmentTermineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Each view id maps to its index in the array that mapBindings returns; the constructor
        // asks for four entries, so indexes 1 to 3 go to these views.
        VIEW_IDS.put(R.id.termineList, 1);
        VIEW_IDS.put(R.id.termineProgress, 2);
        VIEW_IDS.put(R.id.termineError, 3);
    }

    public FragmentTermineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected LegacyListState state() {
        return mViewModel;
    }

    @Override
    public void setViewModel(@Nullable TermineViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        onStateChanged();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is accepted; any other id returns false, and a value of another
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TermineViewModel) variable);
            return true;
        }
        return false;
    }
}
