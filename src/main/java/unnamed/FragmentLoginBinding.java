/*
 * Holds the login screen's views and two included layouts' bindings, which the generated subclass
 * passes in after finding them in the layout, together with the count of observed fields. The view
 * model is only held here for the subclass to bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel;

/**
 * fragment_login: header and texts, the logo and the login form as included bindings.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final TextView headerLogo;

    /**
     * Binding of the included login form layout, not a plain view.
     */
    public final LoginFormBinding loginFormBinding;

    public final TwoImageViewsBinding logoBinding;

    public final TextView noAccountText;

    public final TextView supportText;

    /**
     * Nothing in this class sets it; no setter is declared here.
     */
    @Nullable
    protected LoginViewModel viewModel;

    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerLogo,
            LoginFormBinding loginFormBinding, TwoImageViewsBinding logoBinding, TextView noAccountText,
            TextView supportText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLogo = headerLogo;
        this.loginFormBinding = loginFormBinding;
        this.logoBinding = logoBinding;
        this.noAccountText = noAccountText;
        this.supportText = supportText;
    }
}
