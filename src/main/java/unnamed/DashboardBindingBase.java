/*
 * Abstract binding that holds the dashboard screen's views and the view model variable. A concrete
 * subclass passes the views in through the constructor. Every view field is final, so each
 * reference stays fixed for the binding's lifetime; only viewModel changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel;
import de.bravara.pvplus.jamitlabs.ui.dashboard.views.dashboardFlower.DashboardFlower;
import de.bravara.pvplus.ui.commons.view.CustomToggleButton;

/**
 * Binding of fragment_dashboard; its variable is the DashboardViewModel.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {
    public final ConstraintLayout filterLayout;

    public final ConstraintLayout topLayout;

    public final DashboardFlower dashboardFlower;

    public final View middlBarrier;

    public final CustomToggleButton firstToggle;

    public final CustomToggleButton secondToggle;

    /**
     * This is the binding of the included percent-values layout, not a plain view.
     */
    public final PercentValuesBinding percentValues;

    public final TextView titleText;

    /**
     * The only mutable field; it is null until something assigns it.
     */
    public DashboardViewModel viewModel;

    public DashboardBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout filterLayout,
            ConstraintLayout topLayout, DashboardFlower dashboardFlower, View middlBarrier, CustomToggleButton firstToggle,
            CustomToggleButton secondToggle, PercentValuesBinding percentValues, TextView titleText) {
        // localFieldCount tells the base binding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = filterLayout;
        this.topLayout = topLayout;
        this.dashboardFlower = dashboardFlower;
        this.middlBarrier = middlBarrier;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.percentValues = percentValues;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
