/*
 * Abstract ViewDataBinding base that holds a public chartStatus reference to an included
 * ChartStatusBinding and passes its constructor arguments straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CourseChartBaseBinding extends ViewDataBinding {
    public ChartStatusBinding chartStatus;

    public CourseChartBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
