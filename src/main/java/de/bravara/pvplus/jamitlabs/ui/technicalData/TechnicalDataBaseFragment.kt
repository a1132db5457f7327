package de.bravara.pvplus.jamitlabs.ui.technicalData

import de.bravara.pvplus.jamitlabs.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.RecyclerViewBindingBase

/**
 * Passes 15 as the binding variable id that receives the view model.
 */
abstract class TechnicalDataBaseFragment :
    BaseFragment<RecyclerViewBindingBase, TechnicalDataViewModel>(
        R.layout.recycler_view_base,
        15,
        TechnicalDataViewModel::class
    )
