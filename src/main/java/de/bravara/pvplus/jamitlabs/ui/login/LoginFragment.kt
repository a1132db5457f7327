/*
 * Turns navigation commands from the login view model into calls on the hosting LoginActivity.
 */
package de.bravara.pvplus.jamitlabs.ui.login

import unnamed.NavigationCommand

/**
 * LoginFragment is the Fragment written for login
 *
 */
class LoginFragment : LoginBaseFragment() {

    /**
     * Commands are compared with the view model's singleton objects, and unknown commands are
     * ignored. If the host is not a LoginActivity, the safe cast gives null and nothing opens.
     */
    override fun onEvent(event: NavigationCommand) {
        if (event == LoginViewModel.NavigateToMain) {
            val loginActivity = requireActivity() as? LoginActivity
            loginActivity?.openMain()
        } else if (event == LoginViewModel.NavigateToSupport) {
            val loginActivity = requireActivity() as? LoginActivity
            loginActivity?.openSupport()
        } else if (event == LoginViewModel.OpenWebLink) {
            val loginActivity = requireActivity() as? LoginActivity
            loginActivity?.openWebLink()
        }
    }
}
