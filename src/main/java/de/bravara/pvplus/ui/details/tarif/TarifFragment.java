package de.bravara.pvplus.ui.details.tarif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import androidx.databinding.DataBindingUtil;
import unnamed.FragmentTarifBinding;
import unnamed.HttpClientFactory;
import unnamed.LaufzeitenProvider;
import unnamed.ServiceLocator;
import unnamed.TarifRepository;
import unnamed.TarifViewModel;
import unnamed.UserTariffProvider;
import unnamed.ViewModelComponent;

public class TarifFragment
        extends LegacyBaseFragment {

    public TarifViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This uses the fragment_tarif layout and its binding, with the TarifViewModel set on
        // it.
        final FragmentTarifBinding binding = (FragmentTarifBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tarif, container, false);
        // Binds whatever viewModel holds now. It is assigned in onCreate, which runs before this.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ServiceLocator serviceLocator = SolarPlusApp.Companion.from(getActivity().getApplication()).getServiceLocator();
        // A new view model is built on every onCreate call.
        viewModel = createViewModel(serviceLocator.getLaufzeitenProvider(), serviceLocator.getUserTariffProvider());
        // Added after super.onCreate, so this component misses the current onCreate and gets
        // only later callbacks. A repeat add replaces the old one under the same class key.
        addComponent(new ViewModelComponent(viewModel));
    }

    public final TarifViewModel createViewModel(final LaufzeitenProvider laufzeiten, final UserTariffProvider userTariff) {
        return new TarifViewModel(laufzeiten, userTariff, new TarifRepository(HttpClientFactory.create(getContext())));
    }
}
