package de.bravara.pvplus.ui.details.konto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;

import unnamed.AccountDeletion;
import unnamed.AccountDeletionListener;
import unnamed.AppComponents;
import unnamed.BindingInflater;
import unnamed.FragmentKontoBinding;
import unnamed.HiltBaseFragment;
import unnamed.HttpClientFactory;
import unnamed.KontoView;
import unnamed.KontoViewModel;
import unnamed.ServiceLocator;
import unnamed.TokenManager;
import unnamed.ViewModelComponent;

public class KontoFragment extends HiltBaseFragment implements KontoView, AccountDeletionListener {

  public AppComponents helper;
  public KontoViewModel viewModel;

  @Override
  public View D0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // The view returned by super.D0 is discarded; only the binding root is returned.
    super.D0(inflater, container, savedInstanceState);
    final FragmentKontoBinding binding = (FragmentKontoBinding) BindingInflater.inflate(inflater, R.layout.fragment_konto, container, false);
    // Binds whatever viewModel holds at this moment. It is assigned only in z0, so before that it
    // is null.
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }


  @Override
  public void z0(final Bundle savedInstanceState) {
    super.z0(savedInstanceState);

    final ServiceLocator serviceLocator = SolarPlusApp.Companion.from(s().getApplication()).getServiceLocator();

    // A new view model is built on each z0 call, with this fragment as its KontoView.
    viewModel = new KontoViewModel(serviceLocator.getAccountService(), this, HttpClientFactory.create(z()));
    addComponent(new ViewModelComponent(viewModel));
  }

  @Override
  public void onAccountDeleted(Intent intent) {
    Q1(intent);
    Toast.makeText(s(), b0(R.string.account_deleted), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onDeleteAccountRequested() {
    // The service locator is looked up again on each request.
    final ServiceLocator locator = SolarPlusApp.Companion.from(s().getApplication()).getServiceLocator();
    final TokenManager tokenManager = locator.getTokenManager();
    // A new AccountDeletion is built and started for every request, so repeated requests start
    // separate runs.
    new AccountDeletion(tokenManager, s(), this, helper).start();
  }
}
