package de.bravara.pvplus.ui.ersparnisse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.domain.commons.Timeperiod;
import de.bravara.pvplus.ui.commons.fragment.RestorableFragment;

import androidx.databinding.DataBindingUtil;

import io.reactivex.Scheduler;

import unnamed.SavingsPageViewModel;
import unnamed.HttpClientFactory;
import unnamed.SavingsChart;
import unnamed.SavingsSource;
import unnamed.ServiceLocator;
import unnamed.ViewModelComponent;
import unnamed.BarChartBinding;
import unnamed.SavingsTexts;

public class ErsparnisZeitraumFragment extends RestorableFragment {

    public SavingsPageViewModel viewModel;

    /**
     * The period travels in the arguments under "KEY_ZEITRAUM". onCreate reads it with the same
     * key, so both places must use the same string.
     */
    public static ErsparnisZeitraumFragment newInstance(final Timeperiod timeperiod) {

        final ErsparnisZeitraumFragment result = new ErsparnisZeitraumFragment();

        Bundle args = new Bundle();
        args.putSerializable("KEY_ZEITRAUM", timeperiod);
        result.setArguments(args);

        return result;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent,
                   final Bundle savedInstanceState) {

        super.onCreateView(inflater, parent, savedInstanceState);

        final BarChartBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ersparnis_zeitraum, parent,
                false);

        binding.setViewModel(viewModel);
        binding.chart.setNoDataText(getString(R.string.ersparnisse_no_data_hint));
        // The view model gets the chart from this layout. Each onCreateView makes a new SavingsChart, so
        // it always wraps the chart of the current view.
        viewModel.setChart(new SavingsChart(binding.chart,
                HttpClientFactory.create(getContext())));
        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast only holds if the stored value is a Timeperiod, as newInstance puts it.
        final Timeperiod interval = (Timeperiod) getSerializableArgument(savedInstanceState,
                "KEY_ZEITRAUM");

        final ServiceLocator serviceLocator = SolarPlusApp.Companion.from(getActivity().getApplication()).getServiceLocator();

        // The scheduler and the data source both come from the same service locator. viewModel
        // must be set here before onCreateView binds it.
        viewModel = createViewModel(interval, serviceLocator.getErsparnisDataSource(), serviceLocator.getScheduler());


        addComponent(new ViewModelComponent(viewModel));
    }

    public final SavingsPageViewModel createViewModel(final Timeperiod timeperiod, final SavingsSource ersparnisDataSource, final Scheduler scheduler) {
        return new SavingsPageViewModel(timeperiod, ersparnisDataSource, scheduler,
                new SavingsTexts(HttpClientFactory.create(getContext())));
    }
}
