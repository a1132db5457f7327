/*
 * Stores the privacy consent and supplies the privacy page URL, built from bundled HTML assets.
 */
package de.bravara.pvplus.jamitlabs.ui.login.dataprivacy

import unnamed.BaseViewModel
import unnamed.KeyValueStore
import unnamed.NavigationCommand
import unnamed.chooseByLanguage

class DataPrivacyViewModel(
    private val keyValueStore: KeyValueStore
) : BaseViewModel() {

    /**
     * This value is read once, when the view model is created, so it does not change after
     * acceptPrivacy.
     */
    private val consentRequired = "yes" != keyValueStore.getString("datenschutz_accepted")

    private val privacyUrl = String.format("file:///android_asset/%s", chooseByLanguage("DatenschutzDE.html", "DatenschutzIT.html", "DatenschutzEN.html"))

    fun acceptPrivacy() {
        // This writes the "yes" value that LoginActivityBase.checkDataPrivacy looks for.
        keyValueStore.putString("datenschutz_accepted", "yes")
        handleEvent(NavigateToLogin)
    }

    object NavigateToLogin : NavigationCommand()

    fun isConsentRequired() = consentRequired

    fun getPrivacyUrl() = privacyUrl

    companion object
}
