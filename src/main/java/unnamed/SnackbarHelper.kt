package unnamed

import de.ka.jamit.arch.utils.Snacker

/**
 * Shows snackbars on the activity the ContextProvider currently knows; does nothing without one.
 */
class SnackbarHelper(private val contextProvider: ContextProvider) {

    fun showDefault(message: String) = show(message, Snacker.SnackType.DEFAULT)

    fun showError(message: String) = show(message, Snacker.SnackType.ERROR)

    fun showWarning(message: String) = show(message, Snacker.SnackType.WARNING)

    private fun show(message: String, type: Snacker.SnackType) {
        contextProvider.activity?.let { Snacker.show(it, message, type) }
    }
}
