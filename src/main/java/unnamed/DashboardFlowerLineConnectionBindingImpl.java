/*
 * Binding with no views, fields or variables: it only tags the root view, and each override
 * reports nothing pending and binds nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dashboard_flower_line_connection. It binds no values: ConnectionLineView places the
 * line.
 */
public class DashboardFlowerLineConnectionBindingImpl extends ViewDataBinding {
    public DashboardFlowerLineConnectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The tag lets the binding be looked up later from the root view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
