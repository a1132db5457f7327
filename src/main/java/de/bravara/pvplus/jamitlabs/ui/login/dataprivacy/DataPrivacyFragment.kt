/*
 * Leaves the privacy screen for the login screen once the view model reports that consent was
 * given.
 */
package de.bravara.pvplus.jamitlabs.ui.login.dataprivacy

import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.R
import unnamed.DataPrivacyFragmentDirections
import unnamed.NavigateToDirection
import unnamed.NavigationCommand
import unnamed.navigateInHost

/**
 * DataPrivacyFragment handles the command to load the login screen
 */
@AndroidEntryPoint
class DataPrivacyFragment : Hilt_DataPrivacyFragment() {
    override fun onEvent(event: NavigationCommand) {
        // Only NavigateToLogin is handled. Navigation runs inside the host with id
        // data_privacy_host_fragment.
        if (event is DataPrivacyViewModel.NavigateToLogin) {
            val directions = DataPrivacyFragmentDirections.actionDataPrivacyFragmentToLoginFragment()
            navigateInHost(
                this, NavigateToDirection(directions, true), R.id.data_privacy_host_fragment
            )
        }
    }
}
