/*
 * Binds a ChildItemViewModel to the sub-entry's title: its text comes from the nav sub-item, its
 * visibility from an observable flag, and clicks go to the view model. setVariable and
 * onFieldChange set dirty bits and request a rebind. executeBindings takes and clears those bits
 * under the lock and applies what they mark. The constructor's invalidateAll sets the full bit, so
 * the first pass sets both the text and the listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

/**
 * dirtyFlags bits: 0x1 visible, 0x2 view model, 0x4 full invalidation.
 */
public class ItemMenuSmallBindingImpl extends ItemMenuSmallBinding implements ClickHandler.Listener {
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener clickListener;

    public ItemMenuSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public ItemMenuSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[0]);
        this.subItemTitle.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Only variable id 15, the view model, is accepted. Any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            this.viewModel = (ChildItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the observed visible flag in slot 0 sets bit 0x1. Visibility is
        // recomputed on every pass anyway.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ChildItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.handleSelection();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChildItemViewModel viewModel = this.viewModel;
        ObservableBoolean visible = viewModel != null ? viewModel.getVisible() : null;
        // Moves the observation in slot 0 to the current view model's flag, so later changes of
        // that flag trigger onFieldChange.
        updateRegistration(0, visible);
        // 0x6 means the view model changed or a full rebind is pending. For example, a
        // visible-only change (0x1) leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            subItemTitle.setText(viewModel.getNavSubItem().getTitleRes());
        }
        // Without a view model the flag is null, and the title stays visible.
        subItemTitle.setVisibility(visible == null || visible.get() ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x4L) != 0) {
            subItemTitle.setOnClickListener(clickListener);
        }
    }
}
