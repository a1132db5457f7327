/*
 * Support screen built without registered components: onCreateView inflates fragment_support and
 * binds a SupportViewModel backed by a SupportPresenter and SupportRepository, with the fragment
 * as the presenter's SupportView. createFactory lets a FragmentNavigator create the fragment and
 * identify it by class name.
 */
package de.bravara.pvplus.ui.details.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import androidx.databinding.DataBindingUtil;
import unnamed.SnackbarHelper;
import unnamed.FragmentEntry;
import unnamed.FragmentSupportBinding;
import unnamed.HttpClientFactory;
import unnamed.SupportPresenter;
import unnamed.SupportRepository;
import unnamed.SupportView;
import unnamed.SupportViewModel;

public class SupportFragment extends LegacyBaseFragment implements SupportView {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view returned by super.onCreateView is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        // getActivity() must be attached here; the app object supplies the context for the
        // snackbar helper.
        final SolarPlusApp app = SolarPlusApp.Companion.from(getActivity().getApplication());
        final FragmentSupportBinding binding = (FragmentSupportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
        // The presenter and view model are created again on every onCreateView call, so a recreated view
        // never reuses the earlier ones.
        final SupportPresenter presenter = new SupportPresenter(new SupportRepository(HttpClientFactory.create(getContext())), HttpClientFactory.create(getContext()), this, new SnackbarHelper(app.getAppContext()));
        // HttpClientFactory.create is called three times in this method, once each for the
        // repository, the presenter and the view model.
        binding.setViewModel(new SupportViewModel(presenter, HttpClientFactory.create(getContext())));
        return binding.getRoot();
    }

    public static FragmentEntry createFactory () {
        // Pairs a constructor reference with the fully qualified class name.
        return new FragmentEntry(SupportFragment::new, SupportFragment.class.getName());
    }

    @Override
    public void openIntent(Intent intent) {
        // Called through the SupportView interface; the intent is started as given.
        startActivity(intent);
    }
}
