/*
 * Binding that only looks up the four views of a flower circle and exposes them. It declares no
 * observable fields and accepts no variables, so every binding hook is a no-op.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.R;

/**
 * Binding of dashboard_flower_circle. It binds no values: CircleView fills the views it holds.
 */
public class DashboardFlowerCircleBindingImpl extends ViewDataBinding {
    public final ImageView circleIcon;

    public final TextView circleValue;

    public final TextView circleDescription;

    public final ImageView circleInfoIcon;

    public DashboardFlowerCircleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing observable is tracked, so onFieldChange never has a
        // field to report.
        super(bindingComponent, root, 0);
        this.circleIcon = root.findViewById(R.id.circleIcon);
        this.circleValue = root.findViewById(R.id.circleValue);
        this.circleDescription = root.findViewById(R.id.circleDescription);
        this.circleInfoIcon = root.findViewById(R.id.circleInfoIcon);
        // Tags the root so the binding can be found again from its view.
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
        // Returning false reports every variable as unknown to this layout.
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
