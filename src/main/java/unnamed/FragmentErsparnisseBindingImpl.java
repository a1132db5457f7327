/*
 * Binds a layout whose only view is the ViewPager root and which has no variables, so the dirty
 * flag only records that a full rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

/**
 * fragment_ersparnisse has no variables; the pager is the root.
 */
public class FragmentErsparnisseBindingImpl extends FragmentErsparnisseBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    public long dirtyFlags = -1L;

    public FragmentErsparnisseBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // No includes and no id map: the single slot is the pager root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private FragmentErsparnisseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[0]);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1, a full invalidation, exists here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is taken, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag makes hasPendingBindings return false again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
