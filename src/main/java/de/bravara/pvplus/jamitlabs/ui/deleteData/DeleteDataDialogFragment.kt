/*
 * Shows the delete-data dialog at full screen width and closes it when its view model emits
 * DismissEvent. A screen tracker named "DeleteDataDialog" is created with the fragment and
 * initialized in onCreate.
 */
package de.bravara.pvplus.jamitlabs.ui.deleteData

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FirebaseScreenTracker
import unnamed.NavigationCommand

@AndroidEntryPoint
class DeleteDataDialogFragment : Hilt_DeleteDataDialogFragment() {

    /**
     * Created at construction but only usable after initLogger supplies a context in onCreate.
     */
    private val logger = FirebaseScreenTracker("DeleteDataDialog")
    fun initLogger(appContext: Context) = logger.initialize(appContext)

    /**
     * Every other navigation command is ignored here.
     */
    override fun onDialogEvent(event: NavigationCommand) {
        if(event is DeleteDataViewModel.DismissEvent) {
            dismiss()
        }
    }

    // The dialog is cancellable, so back closes it.
    override fun allowsBackDismiss() = true

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then. Width fills the screen
        // and height wraps the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLogger(requireContext())
    }
}
