/*
 * onCreate builds a KontoViewModel from the app's service locator and registers it as a component,
 * then onCreateView binds that model to the fragment_konto layout. The fragment serves as the
 * model's KontoView. As AccountDeletionListener, it starts a deletion run on request and handles
 * the completion callback with a new activity and a toast.
 */
package de.bravara.pvplus.ui.details.konto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;

import unnamed.AccountDeletion;
import unnamed.AccountDeletionListener;
import unnamed.AppComponents;
import unnamed.FragmentKontoBinding;
import unnamed.Hilt_KontoFragment;
import unnamed.HttpClientFactory;
import unnamed.KontoView;
import unnamed.KontoViewModel;
import unnamed.ServiceLocator;
import unnamed.TokenManager;
import unnamed.ViewModelComponent;

public class KontoFragment extends Hilt_KontoFragment implements KontoView, AccountDeletionListener {

  /**
   * Passed unchanged to each AccountDeletion run; this class does not assign it.
   */
  public AppComponents helper;
  public KontoViewModel viewModel;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // The view returned by super.onCreateView is discarded; only the binding root is returned.
    super.onCreateView(inflater, container, savedInstanceState);
    final FragmentKontoBinding binding = (FragmentKontoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_konto, container, false);
    // Binds the view model that onCreate built, which runs before onCreateView.
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }


  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getActivity() is non-null here because onCreate runs after the fragment is attached.
    final ServiceLocator serviceLocator = SolarPlusApp.Companion.from(getActivity().getApplication()).getServiceLocator();

    // A new view model is built on each onCreate call, with this fragment as its KontoView.
    viewModel = new KontoViewModel(serviceLocator.getAccountService(), this, HttpClientFactory.create(getContext()));
    // Registered after super.onCreate, so this component misses the current onCreate and first
    // receives onCreateView; a repeat onCreate replaces it under the same class-name key.
    addComponent(new ViewModelComponent(viewModel));
  }

  @Override
  public void onAccountDeleted(Intent intent) {
    startActivity(intent);
    // The toast follows startActivity and uses the activity as its context, with the long
    // duration.
    Toast.makeText(getActivity(), getString(R.string.account_deleted), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onDeleteAccountRequested() {
    final ServiceLocator locator = SolarPlusApp.Companion.from(getActivity().getApplication()).getServiceLocator();
    final TokenManager tokenManager = locator.getTokenManager();
    // The service locator is looked up again on each request, and this fragment is passed as the
    // listener whose onAccountDeleted can be called back.
    new AccountDeletion(tokenManager, getActivity(), this, helper).start();
  }
}
