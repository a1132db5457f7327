/*
 * Binds the drawer menu layout to a DrawerMenuViewModel through the viewModel binding variable,
 * without adding any behaviour of its own.
 */
package de.bravara.pvplus.jamitlabs.ui.navigation.drawer

import de.bravara.pvplus.BR
import de.bravara.pvplus.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.DrawerMenuFragmentBinding
import unnamed.DrawerMenuViewModel

abstract class DrawerMenuBaseFragment : BaseFragment<DrawerMenuFragmentBinding, DrawerMenuViewModel>(
    R.layout.fragment_drawer_menu, BR.viewModel, DrawerMenuViewModel::class
)
