/*
 * In onCreate, creates the invoices view model from the app's service locator's data source, with
 * itself as the view, and registers it through a ViewModelComponent. onCreateView binds the model
 * as the layout's rechnungen variable. When a document is chosen, the view model's intent comes
 * back through openIntent and is started here.
 */
package de.bravara.pvplus.ui.details.rechnungen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import unnamed.FragmentRechnungenBinding;
import unnamed.ViewModelComponent;

/**
 * The invoices screen (drawer entry RECHNUNGEN): the customer's documents; choosing one opens it.
 */
public class RechnungenFragment extends LegacyBaseFragment implements RechnungenView {

    public RechnungenViewModel viewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SolarPlusApp.from casts the application, so this requires the app to run as a
        // SolarPlusApp.
        viewModel = new RechnungenViewModel(SolarPlusApp.Companion.from(requireActivity().getApplication())
                .getServiceLocator().getRechnungenDataSource(), this);
        addComponent(new ViewModelComponent(viewModel));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The base class's onCreateView runs first but its result is dropped; the bound layout's
        // root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        final FragmentRechnungenBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rechnungen, container, false);
        binding.setRechnungen(viewModel);
        return binding.getRoot();
    }

    @Override
    public void openIntent(Intent intent) {
        startActivity(intent);
    }
}
