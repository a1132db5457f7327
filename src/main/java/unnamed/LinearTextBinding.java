/*
 * Binds a TextItem's text into the TextView inside a LinearLayout. setItem stores the item, marks
 * it dirty and requests a rebind. invalidateAll forces the same rebind without a new item.
 * executeBindings then takes the pending flags and writes the label. mDirtyFlags is the only state
 * those calls share, and every read or write of it happens inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LinearTextBinding extends LinearTextBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public long mDirtyFlags;
    public final TextView labelView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LinearTextBinding(DataBindingComponent component, View view) {
        // mapBindings collects 2 views into the array the next constructor reads: slot 0 is cast
        // to the LinearLayout and slot 1 to the TextView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, LinearTextBinding.sIncludes, LinearTextBinding.sViewsWithIds));
    }

    public LinearTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Starts with every bit set; invalidateAll() then narrows it to bit 2 and asks for a rebind.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView)bindings[1];
        this.labelView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means rebind everything. Bit 1 is set by setItem. executeBindings() acts when either is set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports that no change was handled, so this path never marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 15 is the one setItem reports through notifyPropertyChanged(15).
        if(0xF == variableId) {
            this.setItem(((TextItem)variable));
            return true;
        }
        return false;
    }

    public void setItem(TextItem item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String label;
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setItem during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextItem item = this.mItem;
        // For example, setItem after a finished bind leaves flags 1, so changed is 1 and the label
        // is refreshed. Flags 0 give 0, and setText is skipped.
        long changed = dirtyFlags & 3;
        if(changed == 0L || item == null) {
            label = null;
        }
        else {
            label = item.getText();
        }
        // A null item still passes a null label to setText whenever a flag was set.
        if(changed != 0L) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
