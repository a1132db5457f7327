/*
 * Sends the user to the right start screen when this activity resumes. A ServiceLocator injected
 * through Hilt supplies the session manager, and its login state decides whether MainActivity or
 * LoginActivity is started. The check sits in onResume, so it runs again whenever this activity
 * returns to the foreground.
 */
package de.bravara.pvplus.jamitlabs.ui

import android.annotation.SuppressLint
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.jamitlabs.ui.login.LoginActivity
import de.bravara.pvplus.jamitlabs.ui.main.MainActivity
import javax.inject.Inject
import unnamed.ServiceLocator

@SuppressLint("Registered")
@AndroidEntryPoint
class BootstrapActivity : Hilt_BootstrapActivity() {

    @Inject
    lateinit var serviceLocator: ServiceLocator

    override fun onResume() {
        super.onResume()

        if (serviceLocator.sessionManager.isLoggedIn()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}
