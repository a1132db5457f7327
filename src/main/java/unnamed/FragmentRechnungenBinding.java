/*
 * Base binding of the invoices list screen: it adds the RechnungenViewModel variable to the shared
 * list-screen binding, and the subclass must implement setRechnungen to store it and trigger a
 * rebind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.bravara.pvplus.ui.details.rechnungen.RechnungenViewModel;

/**
 * Binding of fragment_rechnungen: the list screen bound to a RechnungenViewModel.
 */
public abstract class FragmentRechnungenBinding extends ListScreenBinding {

    /**
     * Null until setRechnungen runs.
     */
    @Nullable
    protected RechnungenViewModel mRechnungen;

    /**
     * The found views arrive as one array, which the list-screen superclass takes as a whole.
     */
    protected FragmentRechnungenBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }

    public abstract void setRechnungen(@Nullable RechnungenViewModel rechnungen);

    @Nullable
    public RechnungenViewModel getRechnungen() {
        return mRechnungen;
    }
}
