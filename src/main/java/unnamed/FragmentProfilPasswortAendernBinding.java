/*
 * Base of the password change screen's binding: it holds the two password fields, the button,
 * progress bar and message view that the generated subclass finds in the layout. The subclass must
 * implement setViewModel, which stores the view model and schedules the rebind; getViewModel just
 * reads the stored value.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.ui.details.passwort.PasswortViewModel;

/**
 * Binding of fragment_profil_passwort_aendern: both password fields (two-way), the button, the
 * progress and the result message.
 */
public abstract class FragmentProfilPasswortAendernBinding extends ViewDataBinding {
  public final EditText currentPassword;

  public final EditText newPassword;

  public final Button changePasswordButton;

  public final ProgressBar passwortLoading;

  public final TextView passwortMessage;

  /**
   * Null until setViewModel runs; the subclass's listeners do nothing while it is null.
   */
  @Nullable
  protected PasswortViewModel viewModel;

  public FragmentProfilPasswortAendernBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText currentPassword, EditText newPassword,
      Button changePasswordButton, ProgressBar passwortLoading, TextView passwortMessage) {
    // _localFieldCount is the number of observable fields the subclass registers, 4 in the
    // implementation below.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.changePasswordButton = changePasswordButton;
    this.passwortLoading = passwortLoading;
    this.passwortMessage = passwortMessage;
  }

  /**
   * Implementations must also mark the binding dirty, not just store the value, or the views keep
   * their old state.
   */
  public abstract void setViewModel(@Nullable PasswortViewModel viewModel);

  @Nullable
  public PasswortViewModel getViewModel() {
    return viewModel;
  }
}
