/*
 * Keeps the error icon and message in step with the ErrorDisplay's two observable fields.
 * setViewModel and onFieldChange only record dirty bits under the lock. executeBindings later
 * takes and clears those bits and rewrites just the views whose bits are set. It also re-registers
 * a listener on each field it reads.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 iconFlow, 0x2 messages, 0x4 view model, 0x8 full rebind.
 */
public class ErrorNoConnectionBindingImpl extends ErrorNoConnectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ErrorNoConnectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root layout at index 0, the icon at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ErrorNoConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorIcon.setTag(null);
        this.errorMessage.setTag(null);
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
        // Variable id 15 is the only one this layout takes, and it holds the view model.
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
        // Only whole-value changes (fieldId 0) of the two registered fields count; local id 0 sets
        // bit 0x1 and id 1 sets 0x2.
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
        // 0xd covers the icon, view model and full-rebind bits. For example, after messages.set()
        // only 0x2 is dirty, so this block is skipped and only the text below updates.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Drawable> icon = viewModel != null ? viewModel.getIconFlow() : null;
            // Moves the listener to the current view model's field, so later set() calls come back
            // through onFieldChange; with no view model both views are cleared to null.
            updateRegistration(0, icon);
            ImageViewBindingAdapter.setImageDrawable(errorIcon, icon != null ? icon.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> messages = viewModel != null ? viewModel.getMessages() : null;
            updateRegistration(1, messages);
            TextViewBindingAdapter.setText(errorMessage, messages != null ? messages.get() : null);
        }
    }
}
