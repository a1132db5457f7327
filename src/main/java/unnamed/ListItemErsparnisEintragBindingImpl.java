/*
 * Binds a savings row's label and value texts to a SavingsItem and redraws only what changed.
 * setModel and onFieldChange set dirtyFlags bits under the object's lock and request a rebind.
 * executeBindings takes and clears those bits in one locked step, moves the listener to the
 * model's current value field and writes the texts. The constructor ends with invalidateAll, so
 * the first pass writes both texts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.bravara.pvplus.BR;

/**
 * dirtyFlags bits: 0x1 the model's value field changed, 0x2 model, 0x4 full invalidation.
 */
public class ListItemErsparnisEintragBindingImpl extends ListItemErsparnisEintragBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4; any non-zero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public ListItemErsparnisEintragBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    protected ListItemErsparnisEintragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, the model's value field.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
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
        if (BR.model == variableId) {
            setModel((SavingsItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SavingsItem model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (BR._all) on slot 0 marks the value dirty; other property ids
        // return false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavingsItem model = this.model;
        // 0x7 covers every bit, so the value text is rewritten on any change.
        // updateRegistration(0, ...) moves the listener to the current value field, or drops it
        // when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> valueField = model != null ? model.getValue() : null;
            updateRegistration(0, valueField);
            TextViewBindingAdapter.setText(this.value, valueField != null ? valueField.get() : null);
            // The label is not observable, so only a new model (0x2) or full invalidation (0x4)
            // rewrites it; a value change alone gives 0x1 & 0x6 = 0 and skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.label, model != null ? model.getLabel() : null);
            }
        }
    }
}
