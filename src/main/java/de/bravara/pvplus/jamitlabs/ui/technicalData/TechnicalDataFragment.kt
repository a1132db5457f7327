/*
 * Opens the delete-data dialog on the parent fragment manager, under the tag DeleteDataDialog,
 * when the view model emits ShowDeleteDialog; any other command reaching onEvent is ignored here.
 */
package de.bravara.pvplus.jamitlabs.ui.technicalData

import dagger.hilt.android.AndroidEntryPoint
import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataDialogFragment
import unnamed.DeleteDataItem
import unnamed.NavigationCommand

@AndroidEntryPoint
class TechnicalDataFragment : Hilt_TechnicalDataFragment() {
    override fun onEvent(event: NavigationCommand) {
        when (event) {
            is DeleteDataItem.ShowDeleteDialog ->
                DeleteDataDialogFragment().show(
                    parentFragmentManager,
                    "DeleteDataDialog"
                )
        }
    }
}
