package de.bravara.pvplus.jamitlabs.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.bravara.pvplus.R
import de.bravara.pvplus.ui.details.support.SupportHostActivity

/**
 * Activity used for login
 *
 */
class LoginActivity : LoginActivityBase() {

    /**
     * Opens the privacy link in a browser
     */
    fun openWebLink() {
        // The URL comes from a string resource and opens in whichever app handles ACTION_VIEW for
        // it.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)))
        startActivity(i)
    }

    /**
     * Opens the support screen
     */
    fun openSupport() {
        val intent = Intent(this, SupportHostActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so the layout holding the nav host exists before
        // checkDataPrivacy looks it up.
        checkDataPrivacy()

    }
}
