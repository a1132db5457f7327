package de.bravara.pvplus.ui.details.termine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import unnamed.FragmentTermineBinding;
import unnamed.TermineDataSource;
import unnamed.TermineViewModel;
import unnamed.ViewModelComponent;

/**
 * Fragment that binds fragment_termine to a TermineViewModel built from the Termine data source.
 */
public class TermineFragment extends LegacyBaseFragment {

    public TermineViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final FragmentTermineBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_termine, container, false);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is created here, and onCreateView passes it to the binding, so it must
        // exist before onCreateView runs.
        viewModel = createViewModel(SolarPlusApp.Companion.from(getActivity().getApplication())
                .getServiceLocator().getTermineDataSource());
        // The view model is registered as a component, wrapped in ViewModelComponent.
        addComponent(new ViewModelComponent(viewModel));
    }

    public final TermineViewModel createViewModel(final TermineDataSource appointmentDataSource) {
        return new TermineViewModel(appointmentDataSource);
    }
}
