/*
 * Abstract binding of the login form. It holds the two inputs and the button that the subclass
 * looks up, and the LoginViewModel stored by setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel;

/**
 * login_form: e-mail and password (two-way) and the login button.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    public final EditText emailInput;

    public final EditText passwordInput;

    public final Button loginButton;

    /**
     * Null until setViewModel is called, and may be set back to null.
     */
    @Nullable
    protected LoginViewModel viewModel;

    public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailInput,
            EditText passwordInput, Button loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
