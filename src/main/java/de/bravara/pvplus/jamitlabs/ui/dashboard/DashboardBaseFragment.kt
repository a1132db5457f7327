package de.bravara.pvplus.jamitlabs.ui.dashboard

import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.DashboardFragmentBinding

/**
 * Binds fragment_dashboard to the DashboardViewModel through the viewModel binding variable.
 */
abstract class DashboardBaseFragment : BaseFragment<DashboardFragmentBinding, DashboardViewModel>(
    R.layout.fragment_dashboard,
    BR.viewModel,
    DashboardViewModel::class
)
