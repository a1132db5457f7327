/*
 * Base for a data binding whose layout holds a recycler view: it passes the binding component,
 * root and observable field count to ViewDataBinding and keeps the recycler view for subclasses.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    public final AutoReleaseRecyclerView recyclerView;

    public ViewModelHolder viewModelHolder;

    public RecyclerViewBindingBase(Object bindingComponent, View root, int localFieldCount, AutoReleaseRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }
}
