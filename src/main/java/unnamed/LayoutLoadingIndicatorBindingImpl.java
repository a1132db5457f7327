/*
 * Shows the progress bar while the ErrorDisplay's retryAction flag is true, and the slow-loading
 * text while its networkState flag is true. Without a view model both views are gone. Variable id
 * 15 and setViewModel set bit 0x4, and changes of the observed flags set 0x1 or 0x2.
 * executeBindings takes and clears the bits under the lock and updates only the views whose bits
 * are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 retryAction (loading), 0x2 networkState (slow), 0x4 view model, 0x8 full rebind.
 */
public class LayoutLoadingIndicatorBindingImpl extends LoadingIndicatorBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final FrameLayout mboundView0;

    /**
     * Stays -1 until the constructor's invalidateAll sets only the full-rebind bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public LayoutLoadingIndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutLoadingIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the observed slots: slot 0 holds retryAction and slot 1 holds
        // networkState.
        super(bindingComponent, root, 2, (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingProgress.setTag(null);
        this.loadingSlowText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (15 == variableId) {
            setViewModel((ErrorDisplay) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ErrorDisplay viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only field id 0 on slots 0 and 1. Each slot maps straight to its own bit; for
        // example, slot 1 gives 1L << 1 = 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorDisplay viewModel = mViewModel;
        // 0xd covers retryAction, the view model and a full rebind. A networkState-only change
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean loading = viewModel != null ? viewModel.getRetryAction() : null;
            // Moves the observation to the current model's flag; with no model it is null.
            updateRegistration(0, loading);
            loadingProgress.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        // 0xe covers networkState, the view model and a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean slow = viewModel != null ? viewModel.getNetworkState() : null;
            updateRegistration(1, slow);
            loadingSlowText.setVisibility(slow != null && slow.get() ? View.VISIBLE : View.GONE);
        }
    }
}
