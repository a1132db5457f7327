package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the course chart's status header (chart_value_header).
 */
public abstract class ChartStatusBinding extends ViewDataBinding {

    protected ChartStatusBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
