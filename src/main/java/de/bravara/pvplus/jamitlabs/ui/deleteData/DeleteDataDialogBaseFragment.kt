package de.bravara.pvplus.jamitlabs.ui.deleteData

import de.bravara.pvplus.jamitlabs.BR
import de.bravara.pvplus.jamitlabs.R
import de.ka.jamit.arch.base.BaseDialogFragment
import unnamed.DeleteDataBinding

/**
 * Binds fragment_delete_data to DeleteDataViewModel through the viewModel binding variable.
 */
abstract class DeleteDataDialogBaseFragment : BaseDialogFragment<DeleteDataBinding, DeleteDataViewModel>(
    R.layout.fragment_delete_data,
    BR.viewModel,
    DeleteDataViewModel::class
)
