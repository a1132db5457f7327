/*
 * Binds a ViewModelHolder to a recycler view. Setting the holder or invalidating sets dirty bits,
 * and executeBindings then reads the holder's row list and header decoration and installs them.
 * The row list is registered as local field 0, so its changes arrive through onFieldChange and
 * only rebuild the adapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.bravara.pvplus.jamitlabs.utils.recyclerutils.AutoReleaseRecyclerView;

/**
 * Binding of recycler_view_base: the holder's rows in a vertical list, with its divider. Dirty
 * bits: 0x1 the rows, 0x2 view model, 0x4 full rebind.
 */
public class RecyclerViewBindingImpl extends RecyclerViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public RecyclerView.ItemDecoration decoration;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AutoReleaseRecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is handled; any other id is rejected with false.
        if (15 == variableId) {
            setViewModelHolder((ViewModelHolder) variable);
            return true;
        }
        return false;
    }

    public void setViewModelHolder(ViewModelHolder holder) {
        this.viewModelHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelHolder holder = viewModelHolder;
        ItemList<ListItem> rows = holder != null ? holder.getEvents() : null;
        // Bits 0x2 or 0x4 mean a new holder or a full rebind. The rows are re-registered and the
        // decoration is swapped, with the old one removed first so decorations never pile up. A
        // rows-only change skips this, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            updateRegistration(0, rows);
            if (decoration != null) {
                recyclerView.removeItemDecoration(decoration);
            }
            decoration = holder != null ? holder.getHeader() : null;
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any bit rebuilds the adapter: after invalidateAll, 0x4 & 0x7 = 0x4. A null holder or
            // row list leaves the list without an adapter.
            recyclerView.setAdapter(rows != null ? new ListItemAdapter(rows.getList()) : null);
        }
    }
}
