/*
 * Navigation directions from the data privacy screen: its single action leads to login and carries
 * no arguments.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.bravara.pvplus.R

class DataPrivacyFragmentDirections private constructor() {
    companion object {
        fun actionDataPrivacyFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dataPrivacyFragment_to_loginFragment)
    }
}
