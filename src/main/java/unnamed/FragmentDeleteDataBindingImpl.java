/*
 * Binds a DeleteDataViewModel to a cancel button and a confirm button. Two ClickHandler listeners,
 * made with ids 1 and 2 and this binding as listener, lead to onClick, which calls the view model
 * held at click time. executeBindings only attaches those listeners, and only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel;

/**
 * Click id 1 cancels (dismiss), id 2 confirms (clearData). Dirty bits: 0x1 view model, 0x2 full
 * rebind.
 */
public class FragmentDeleteDataBindingImpl extends DeleteDataBinding implements ClickHandler.Listener {
    /**
     * Both are null, so mapBindings gets no included layouts and no views looked up by id; the
     * three slots are the root, cancel and confirm.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    /**
     * All bits set at first; the constructor's invalidateAll sets the value to 0x2 right after.
     */
    public long mDirtyFlags = -1L;

    public FragmentDeleteDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentDeleteDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deleteDataCancel.setTag(null);
        this.deleteDataConfirm.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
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
        // Only variable id 15 is accepted; other ids return false.
        if (15 == variableId) {
            setViewModel((DeleteDataViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DeleteDataViewModel viewModel) {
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
        DeleteDataViewModel viewModel = mViewModel;
        // A click before any view model is set, or after it was set to null, does nothing.
        if (viewModel == null) {
            return;
        }
        // Any id other than 1 or 2 is ignored.
        if (sourceId == 1) {
            viewModel.dismiss();
        } else if (sourceId == 2) {
            viewModel.clearData();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change flagged while the views
        // update stays set for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached on the full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            deleteDataCancel.setOnClickListener(mCallback1);
            deleteDataConfirm.setOnClickListener(mCallback2);
        }
    }
}
