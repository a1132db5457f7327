/*
 * Base activity for the login flow, which keeps the user on a data-privacy screen until consent is
 * stored and shows snackbar events. onCreate applies the login theme, runs the base setup and
 * registers the activity with the application. checkDataPrivacy reads the consent flag from the
 * injected key-value store. If consent is missing, it redirects the navigation host from the login
 * fragment to the data-privacy fragment. It uses the binding and the injected store, so it is
 * called only after super.onCreate. Snackbar events are passed to the base handler and are also
 * shown through a SnackbarHelper built from the app's context provider.
 */
package de.bravara.pvplus.jamitlabs.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.bravara.pvplus.SolarPlusApp
import de.bravara.pvplus.jamitlabs.ui.main.MainActivity
import de.ka.jamit.arch.utils.Snacker
import javax.inject.Inject
import unnamed.ActivityLoginBinding
import unnamed.SnackbarHelper
import unnamed.ContextProvider
import unnamed.KeyValueStore
import unnamed.LoginActivityViewModel
import unnamed.LoginFragmentDirections
import unnamed.NavigateToDirection
import unnamed.NavigationHelper
import unnamed.SnackbarEvent

/**
 * Activity used for login
 *
 */
@AndroidEntryPoint
abstract class LoginActivityBase : Hilt_LoginActivityBase<ActivityLoginBinding, LoginActivityViewModel>(
    R.layout.activity_login,
    BR.viewModel,
    LoginActivityViewModel::class
) {

    @Inject
    lateinit var keyValueStore: KeyValueStore

    /**
     * Navigates to the DataPrivacy fragment as long as the data privacy has not been accepted
     */
    fun checkDataPrivacy() {
        // Consent counts as given only when the stored value is exactly "yes". A missing (null)
        // value or any other string sends the user to the privacy screen.
        val datenschutzAccepted = "yes" == keyValueStore.getString("datenschutz_accepted")

        if (!datenschutzAccepted) {
            // The `!!` throws if the layout root has no view with this id.
            val hostingFragment = getBinding<ActivityLoginBinding>().root.findViewById<View>(R.id.main_nav_host_fragment)!!
            val navController = Navigation.findNavController(hostingFragment)

            val datenschutzDirection = LoginFragmentDirections.actionLoginFragmentToDataPrivacyFragment()
            val command = NavigateToDirection(datenschutzDirection, true)
            NavigationHelper.navigateWithArgs(navController, command)
        }
    }

    /**
     * Opens the main screen
     */
    open fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies when the layout is
        // inflated.
        setTheme(R.style.LoginActivityTheme)
        super.onCreate(savedInstanceState)

        (applicationContext as? SolarPlusApp)?.registerContextActivity(this)
    }

    /**
     * Own version onShowSnack for Activities
     * @param showSnack
     */
    override fun onShowSnack(showSnack: SnackbarEvent) {
        // The base handling runs first, and then the message is also shown through the helper
        // below.
        super.onShowSnack(showSnack)

        val app = SolarPlusApp.from(application)

        val contextProv: ContextProvider = app.contextProvider
        val snack = SnackbarHelper(contextProv)
        // Each snack type maps to the helper method of the same kind, so the message is styled as
        // a default, error or warning snackbar.
        when (showSnack.type) {
            Snacker.SnackType.DEFAULT -> {
                snack.showDefault(showSnack.message)
            }
            Snacker.SnackType.ERROR -> {
                snack.showError(showSnack.message)
            }
            Snacker.SnackType.WARNING -> {
                snack.showWarning(showSnack.message)
            }
        }
    }
}
