package de.bravara.pvplus.jamitlabs.ui.dashboard

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.NavigationCommand

/**
 * The dashboard. Its values load and refresh only while it is shown; a tap on a flower circle opens
 * the course charts with that circle's filter.
 */
@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {

    override fun onResume() {
        super.onResume()
        viewModel.isActive = true
        viewModel.getDashboardValues()
    }

    override fun onPause() {
        viewModel.isActive = false
        super.onPause()
    }

    override fun onEvent(event: NavigationCommand) {
        if (event is unnamed.DashboardViewModel.NavigationEvent) {
            findNavController().navigate(event.navDirection, bundleOf(ARG_SELECTED_COURSE to event.filter))
        }
    }

    companion object {
        /** The argument the course charts read their preselected filter from. */
        const val ARG_SELECTED_COURSE = "selectedCourse"
    }
}
