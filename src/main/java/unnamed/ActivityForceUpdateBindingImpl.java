/*
 * Binds the force-update layout: its root LinearLayout and a button whose clicks go to a
 * ForceUpdateHandler. Setting the handler marks bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock and attaches its single fixed listener only when bit
 * 0x2 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * dirtyFlags bits: 0x1 handler, 0x2 full invalidation.
 */
public class ActivityForceUpdateBindingImpl extends ForceUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // The button always calls the handler bound at click time; with none bound a click does nothing.
    @NonNull
    public final View.OnClickListener updateClickListener = view -> {
        ForceUpdateHandler handler = this.handler;
        if (handler != null) {
            handler.onUpdateClick();
        }
    };

    public ActivityForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root layout, index 1 the update button
        // passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags only served to find the views during mapping, so they are reset to null.
        this.rootLayout.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 is replaced by 0x2;
            // executeBindings only checks 0x2.
            dirtyFlags = 0x2L;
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
        // 1 is the variable id appstoreNavigator, the layout's name for the handler.
        if (1 == variableId) {
            setHandler((ForceUpdateHandler) variable);
            return true;
        }
        // Any other id is not a variable of this layout.
        return false;
    }

    @Override
    public void setHandler(@Nullable ForceUpdateHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells this binding's observers that variable 1, the handler, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler is a plain object, not an observable, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.updateButton.setOnClickListener(updateClickListener);
        }
    }
}
