/*
 * Holds the views of the account layout (loading indicator, error text, four id texts and the
 * delete button) and the KontoViewModel a subclass binds to them. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and keeps the views.
 * getViewModel returns whatever the subclass's setViewModel stored, and null before that.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_konto: the customer record of the account and the delete button.
 */
public abstract class FragmentKontoBinding extends ViewDataBinding {
  public final ProgressBar kontoLoading;

  public final TextView kontoError;

  public final TextView kontoCustomerId;

  public final TextView kontoContractId;

  public final TextView kontoAccountId;

  public final TextView kontoMeterId;

  public final Button deleteAccountButton;

  @Nullable
  protected KontoViewModel viewModel;

  public FragmentKontoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar kontoLoading, TextView kontoError, TextView kontoCustomerId,
      TextView kontoContractId, TextView kontoAccountId, TextView kontoMeterId,
      Button deleteAccountButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kontoLoading = kontoLoading;
    this.kontoError = kontoError;
    this.kontoCustomerId = kontoCustomerId;
    this.kontoContractId = kontoContractId;
    this.kontoAccountId = kontoAccountId;
    this.kontoMeterId = kontoMeterId;
    this.deleteAccountButton = deleteAccountButton;
  }

  public abstract void setViewModel(@Nullable KontoViewModel viewModel);

  @Nullable
  public KontoViewModel getViewModel() {
    return viewModel;
  }
}
