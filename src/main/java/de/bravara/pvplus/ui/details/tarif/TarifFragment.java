package de.bravara.pvplus.ui.details.tarif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import androidx.databinding.DataBindingUtil;
import unnamed.FragmentSupportBinding;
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
    public View D0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.D0(inflater, container, savedInstanceState);
        // This uses the fragment_support layout and its binding, with the TarifViewModel set on
        // it.
        final FragmentSupportBinding binding = (FragmentSupportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
        // Binds whatever viewModel holds now. It is assigned only in z0, so before that it is
        // null.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);

        final ServiceLocator serviceLocator = SolarPlusApp.Companion.from(s().getApplication()).getServiceLocator();
        // A new view model is built on every z0 call.
        viewModel = createViewModel(serviceLocator.getLaufzeitenProvider(), serviceLocator.getUserTariffProvider());
        // Added after super.z0, so this component misses the current onActivityCreated and gets
        // only later callbacks. A repeat add replaces the old one under the same class key.
        addComponent(new ViewModelComponent(viewModel));
    }

    public final TarifViewModel createViewModel(final LaufzeitenProvider laufzeiten, final UserTariffProvider userTariff) {
        return new TarifViewModel(laufzeiten, userTariff, new TarifRepository(HttpClientFactory.create(z())));
    }
}
