package de.bravara.pvplus.ui.ersparnisse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.domain.commons.Timeperiod;
import de.bravara.pvplus.ui.commons.fragment.RestorableFragment;

import unnamed.ao;
import unnamed.e50;
import unnamed.j40;
import unnamed.ServiceLocator;
import unnamed.ps;
import unnamed.qh2;
import unnamed.r40;
import unnamed.xv1;
import unnamed.BarChartBinding;
import unnamed.z40;

public class ErsparnisZeitraumFragment extends RestorableFragment {

    public e50 viewModel;

    /**
     * The period travels in the arguments under "KEY_ZEITRAUM". z0 reads it back with the same
     * key, so both places must use the same string.
     */
    public static ErsparnisZeitraumFragment newInstance(final Timeperiod timeperiod) {

        final ErsparnisZeitraumFragment result = new ErsparnisZeitraumFragment();

        Bundle args = new Bundle();
        args.putSerializable("KEY_ZEITRAUM", timeperiod);
        result.H1(args);

        return result;
    }

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup parent,
                   final Bundle savedInstanceState) {

        super.D0(inflater, parent, savedInstanceState);

        final BarChartBinding binding = ps.f(inflater, R.layout.fragment_bar_chart, parent,
                false);

        binding.setViewModel(viewModel);
        binding.chart.setNoDataText(b0(R.string.ersparnisse_no_data_hint));
        // The view model gets the chart from this layout. A new j40 is made each time D0 runs, so
        // it always wraps the chart of the current view.
        viewModel.w(new j40(binding.chart,
                ao.e(z())));
        return binding.G();
    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);

        // The cast only holds if the stored value is a Timeperiod, as newInstance puts it.
        final Timeperiod interval = (Timeperiod) getSerializableArgument(savedInstanceState,
                "KEY_ZEITRAUM");

        final ServiceLocator serviceLocator = SolarPlusApp.Companion.from(s().getApplication()).getServiceLocator();

        // The scheduler and the data source both come from the same service locator. viewModel
        // must be set here before D0 binds it.
        viewModel = createViewModel(interval, serviceLocator.getErsparnisDataSource(), serviceLocator.getScheduler());


        addComponent(new xv1(viewModel));
    }

    public final e50 createViewModel(final Timeperiod timeperiod, final r40 ersparnisDataSource, final qh2 scheduler) {
        return new e50(timeperiod, ersparnisDataSource, scheduler,
                new z40(ao.e(z())));
    }
}
