/*
 * Navigation directions from the login screen; its single action carries only an action id, no
 * arguments.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.bravara.pvplus.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToDataPrivacyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_dataPrivacyFragment)
    }
}
