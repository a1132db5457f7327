/*
 * Declares the legend header's list view and its presenter variable. The constructor hands the
 * shared binding arguments up to ChartStatusBinding before keeping the list view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.bravara.pvplus.jamitlabs.utils.recyclerutils.AutoReleaseRecyclerView;

/**
 * Binding of chart_value_header: the legend list of the course chart (variable
 * chartLegendPresenter).
 */
public abstract class ChartValueHeaderBinding extends ChartStatusBinding {

    public final AutoReleaseRecyclerView recyclerView;

    protected ChartLegendPresenter chartLegendPresenter;

    protected ChartValueHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AutoReleaseRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Left to a subclass, which can store the value in the protected chartLegendPresenter field
     * above.
     */
    public abstract void setChartLegendPresenter(ChartLegendPresenter chartLegendPresenter);
}
