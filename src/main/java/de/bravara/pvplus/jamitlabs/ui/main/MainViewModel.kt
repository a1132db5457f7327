/*
 * Holds the current navigation destination for binding, and turns a LoginRequiredException from
 * the installation repository into a logout event without the forced-logout notice.
 */
package de.bravara.pvplus.jamitlabs.ui.main

import androidx.navigation.NavDestination
import de.bravara.pvplus.domain.authentication.LoginRequiredException
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.InstallationRepository
import unnamed.LogoutEvent
import androidx.databinding.ObservableField

class MainViewModel @Inject constructor(private val installationRepository: InstallationRepository): BaseViewModel() {
    val destinations = ObservableField<NavDestination>()


    init {
        // Registered once at construction; other exception types are ignored here.
        installationRepository.handleErrors { exception ->
            when (exception) {
                is LoginRequiredException -> handleEvent(LogoutEvent(false))
            }
        }
    }
}
