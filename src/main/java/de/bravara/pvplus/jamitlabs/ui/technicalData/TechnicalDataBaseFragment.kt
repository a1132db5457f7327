package de.bravara.pvplus.jamitlabs.ui.technicalData

import de.bravara.pvplus.jamitlabs.BR
import de.bravara.pvplus.jamitlabs.R
import de.ka.jamit.arch.base.BaseFragment
import unnamed.RecyclerViewBindingBase

/**
 * Binds recycler_view_base to the TechnicalDataViewModel through the viewModel binding variable.
 */
abstract class TechnicalDataBaseFragment :
    BaseFragment<RecyclerViewBindingBase, TechnicalDataViewModel>(
        R.layout.recycler_view_base,
        BR.viewModel,
        TechnicalDataViewModel::class
    )
