/*
 * Wires the invoices screen's views and view model into the shared list-screen binding: a static
 * id table places the list, progress and error views into slots 1 to 3, and the view model doubles
 * as the list state the superclass reads through state().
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
import de.bravara.pvplus.ui.details.rechnungen.RechnungenViewModel;

public class FragmentRechnungenBindingImpl extends FragmentRechnungenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rechnungenList, 1);
        VIEW_IDS.put(R.id.rechnungenProgress, 2);
        VIEW_IDS.put(R.id.rechnungenError, 3);
    }

    public FragmentRechnungenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped views.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected LegacyListState state() {
        // The view model is itself the LegacyListState; null until setRechnungen runs.
        return mRechnungen;
    }

    @Override
    public void setRechnungen(@Nullable RechnungenViewModel rechnungen) {
        this.mRechnungen = rechnungen;
        notifyPropertyChanged(BR.rechnungen);
        // After notifying observers of the variable, onStateChanged lets the superclass react to
        // the new state.
        onStateChanged();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.rechnungen == variableId) {
            // A value of another type fails the cast; unknown ids return false.
            setRechnungen((RechnungenViewModel) variable);
            return true;
        }
        return false;
    }
}
