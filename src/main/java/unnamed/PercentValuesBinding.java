package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.dashboard.views.DashboardPercentValueWithIcon;

/**
 * Binding of dashboard_top_percent_values: the autarchy (main) and battery level (sub) above the
 * flower. Its variable is the FlowerData.
 */
public abstract class PercentValuesBinding extends ViewDataBinding {
    public final DashboardPercentValueWithIcon mainPercentValue;

    public final View verticalSeparatorLineView;

    public final DashboardPercentValueWithIcon subPercentValue;

    public final ConstraintLayout rootLayout;

    public FlowerData mViewModel;

    public PercentValuesBinding(Object bindingComponent, View root, int localFieldCount, DashboardPercentValueWithIcon mainPercentValue,
            View verticalSeparatorLineView, DashboardPercentValueWithIcon subPercentValue, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mainPercentValue = mainPercentValue;
        this.verticalSeparatorLineView = verticalSeparatorLineView;
        this.subPercentValue = subPercentValue;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(FlowerData viewModel);

    /** The name the dashboard binding uses for the same variable. */
    public void setFlowerData(FlowerData flowerData) {
        setViewModel(flowerData);
    }
}
