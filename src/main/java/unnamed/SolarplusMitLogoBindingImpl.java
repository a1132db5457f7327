/*
 * Binds the logo layout, a LinearLayout root holding two ImageViews. It has no variables or
 * observed fields, so a rebind only clears the dirty flag. The public constructor maps the
 * layout's three views by index: 0 is the root and 1 and 2 are the images passed to the
 * superclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * solarplus_mit_logo: two logo images; nothing is bound.
 */
public class SolarplusMitLogoBindingImpl extends TwoImageViewsBinding {
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings; invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public SolarplusMitLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public SolarplusMitLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used to locate these views once they are held in fields.
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, and clearing the flags makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
