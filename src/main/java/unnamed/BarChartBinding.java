/*
 * Abstract data binding for a layout that contains a `BarChart`. The concrete subclass implements
 * the view-model setter, while this base holds the chart view and the current
 * `SavingsPageViewModel`.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable unnamed.SavingsPageViewModel vm);

    public BarChartBinding(Object bindingComponent, View root, int localFieldCount, BarChart chart
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;

    }

    public unnamed.SavingsPageViewModel viewModel;
    // views
    @NonNull
    public final BarChart chart;

}
