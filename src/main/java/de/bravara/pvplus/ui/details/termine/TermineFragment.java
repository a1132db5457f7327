package de.bravara.pvplus.ui.details.termine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import unnamed.i92;
import unnamed.ps;
import unnamed.vb0;
import unnamed.w82;
import unnamed.xv1;

/**
 * Fragment that binds fragment_termine to an i92 view model built from the Termine data source.
 */
public class TermineFragment extends LegacyBaseFragment {

    public i92 viewModel;

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.D0(inflater, container, savedInstanceState);

        final vb0 binding = ps.f(inflater, R.layout.fragment_termine, container, false);

        binding.c0(viewModel);

        return binding.G();
    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);

        // The view model is created here, and D0 passes it to the binding, so it must exist before
        // D0 runs.
        viewModel = createViewModel(SolarPlusApp.Companion.from(s().getApplication())
                .getServiceLocator().getTermineDataSource());
        // The view model is registered as a component, wrapped in xv1.
        addComponent(new xv1(viewModel));
    }

    public final i92 createViewModel(final w82 appointmentDataSource) {
        return new i92(appointmentDataSource);
    }
}
