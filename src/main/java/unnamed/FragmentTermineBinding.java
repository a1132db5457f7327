/*
 * Base binding of the appointments list screen: it adds a TermineViewModel variable to the shared
 * list-screen binding, and the subclass must implement setViewModel to store it and trigger a
 * rebind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_termine: the list screen bound to a TermineViewModel.
 */
public abstract class FragmentTermineBinding extends ListScreenBinding {

    /**
     * Null until setViewModel runs.
     */
    @Nullable
    protected TermineViewModel mViewModel;

    /**
     * The located views are passed on as one array to the list-screen superclass.
     */
    protected FragmentTermineBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }

    public abstract void setViewModel(@Nullable TermineViewModel viewModel);

    @Nullable
    public TermineViewModel getViewModel() {
        return mViewModel;
    }
}
