package de.bravara.pvplus.jamitlabs.ui.navigation.drawer

import de.bravara.pvplus.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.DrawerMenuFragmentBinding
import unnamed.DrawerMenuViewModel

// 15 is the binding variable id
abstract class DrawerMenuBaseFragment : BaseFragment<DrawerMenuFragmentBinding, DrawerMenuViewModel>(
    R.layout.drawer_menu_fragment, 15, DrawerMenuViewModel::class
)
