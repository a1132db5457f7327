package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Base of the bindings whose variables hold plain values (nothing observed): setting a variable
 * marks the binding dirty and rebinds. dirtyFlags: 0x1 a variable changed, 0x2 full invalidation.
 */
public abstract class RowBinding extends ViewDataBinding {

    /** How the legacy lists show a date. */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    public long dirtyFlags = -1L;

    protected RowBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Clears the tags mapBindings used and binds for the first time. */
    protected final void finishInit(View root, Object[] bindings) {
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    protected void onVariableChanged(int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fieldId);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        bind();
    }

    /** Puts the current variables into the views. */
    protected abstract void bind();
}
