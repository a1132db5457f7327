package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates with the NavController of the host view hostId of the fragment's activity; without
 * such a view, with the controller that holds the fragment.
 */
fun navigateInHost(fragment: Fragment, command: NavigateToDirection, hostId: Int) {
    val host = fragment.requireActivity().findViewById<View?>(hostId)
    val navController = if (host != null) Navigation.findNavController(host) else NavHostFragment.findNavController(fragment)
    NavigationHelper.navigateWithArgs(navController, command)
}

