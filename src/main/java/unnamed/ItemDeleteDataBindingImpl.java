/*
 * Binds a row whose root is a TextView to a DeleteDataItem and forwards taps on the row to the
 * item. The listener is a ClickHandler with source id 1 that calls back into onClick, and onClick
 * reads the current view model at tap time, so swapping the model needs no new listener. Bit 0x1
 * marks a new view model and 0x2 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_delete_data: a tap on the row asks its DeleteDataItem to open the dialog.
 */
public class ItemDeleteDataBindingImpl extends ViewDataBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView mboundView0;

    public final View.OnClickListener mCallback1;

    public DeleteDataItem mViewModel;

    /**
     * -1 until the constructor's invalidateAll sets 0x2, which makes the first pass install the
     * click listener.
     */
    public long mDirtyFlags = -1L;

    public ItemDeleteDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemDeleteDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 15 is the view model variable id in this binding; any other id is refused with false.
        if (15 == variableId) {
            setViewModel((DeleteDataItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DeleteDataItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Read once into a local; a tap before any model is set does nothing.
        DeleteDataItem viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets the listener; a new view model (0x1) needs no view update,
        // because onClick reads mViewModel on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView0.setOnClickListener(mCallback1);
        }
    }
}
