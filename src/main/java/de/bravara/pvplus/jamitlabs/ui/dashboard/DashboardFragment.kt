package de.bravara.pvplus.jamitlabs.ui.dashboard

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.NavigationCommand
import unnamed.RefreshableFragment

/**
 * The dashboard. Its values load and refresh only while it is shown; a tap on a flower circle opens
 * the course charts with that circle's filter.
 */
@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(), RefreshableFragment {

    override fun onResume() {
        super.onResume()
        viewModel.isActive = true
        viewModel.getDashboardValues()
    }

    override fun onPause() {
        viewModel.isActive = false
        super.onPause()
    }

    /** The network came back: the values load again. */
    override fun refresh() = viewModel.getDashboardValues()

    override fun onEvent(event: NavigationCommand) {
        if (event is unnamed.DashboardViewModel.NavigationEvent) {
            NavHostFragment.findNavController(this).navigate(event.navDirection, bundleOf(ARG_SELECTED_COURSE to event.filter))
        }
    }

    companion object {
        /** The argument the course charts read their preselected filter from. */
        const val ARG_SELECTED_COURSE = "selectedCourse"
    }
}
