package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LinearTextBinding extends LinearTextBindingBase {
    public static final ViewDataBinding.i sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public long mDirtyFlags;
    public final TextView labelView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LinearTextBinding(os component, View view) {
        this(component, view, ViewDataBinding.M(component, view, 2, LinearTextBinding.sIncludes, LinearTextBinding.sViewsWithIds));
    }

    public LinearTextBinding(os component, View view, Object[] bindings) {
        super(component, view, 0);
        // Starts with every bit set; J() then narrows it to bit 2 and asks for a rebind.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView)bindings[1];
        this.labelView.setTag(null);
        this.W(view);
        this.J();
    }

    @Override
    public boolean I() {
        // Reads under the same lock that setItem, J and y use to change the flags.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void J() {
        synchronized(this) {
            // Bit 2 means rebind everything. Bit 1 is set by setItem. y() acts when either is set.
            this.mDirtyFlags = 2L;
        }
        this.R();
    }

    @Override
    public boolean N(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean X(int variableId, Object variable) {
        // Variable id 15 is the one setItem reports through o(15).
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
        this.o(15);
        super.R();
    }

    @Override
    public void y() {
        String label;
        long dirtyFlags;
        // Snapshot and clear together, so a change that arrives during binding sets a flag again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextItem item = this.mItem;
        // A mask of 3 covers bit 1 (item set) and bit 2 (full rebind).
        long changed = dirtyFlags & 3;
        if(changed == 0L || item == null) {
            label = null;
        }
        else {
            label = item.getText();
        }
        // A null item still passes a null label to x92.c whenever a flag was set.
        if(changed != 0L) {
            x92.c(this.labelView, label);
        }
    }
}
