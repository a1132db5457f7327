/*
 * Deletes local data for the current installation. clearData first reads the installation id, then
 * clears every database through AppComponents and finally deletes the installation. The outcome is
 * reported as an error or success snackbar event, and DismissEvent always follows, which the
 * dialog fragment turns into dismiss.
 */
package de.bravara.pvplus.jamitlabs.ui.deleteData

import de.bravara.pvplus.jamitlabs.R
import de.ka.jamit.arch.utils.Snacker
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import unnamed.AppComponents
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.InstallationRepository
import unnamed.NavigationCommand
import unnamed.ResourceProvider
import unnamed.SnackbarEvent
import unnamed.subscribeCompletable

class DeleteDataViewModel @Inject constructor(
    val resProvider: ResourceProvider,
    private val databaseAccessor: AppComponents,
    val installationRepository: InstallationRepository
) : BaseViewModel() {

    /**
     * A single object, so the fragment can detect it with an is check.
     */
    object DismissEvent : NavigationCommand()

    fun dismiss() = handleEvent(DismissEvent)

    /**
     * Clears the database and then the installation data. If there's an error SnackbarEvent with
     * error message will be shown, if successful SnackbarEvent with success message will be shown.
     */
    fun clearData() {
        /**
         * blockingGet makes the caller wait for the installation, even though the lookup runs on
         * the io scheduler. An error here is thrown out of clearData before the snackbar handling
         * below.
         */
        val installationId = installationRepository.getInstallation().subscribeOn(Schedulers.io()).blockingGet().installationId
        /**
         * fromAction defers clearAll until subscription, and andThen starts the installation
         * deletion only after clearAll completes. A failure in clearAll skips the deletion.
         */
        val clearDataResult = Completable.fromAction { databaseAccessor.clearAll() }.andThen(
            installationRepository.runAction { installationRepository.deleteInstallation(installationId) }
        )
        clearDataResult.subscribeCompletable({
            AppLogger.logThrowable(it)
            handleEvent(SnackbarEvent(resProvider.getString(
                R.string.delete_data_dialog_error
            ), Snacker.SnackType.ERROR))
            // Dismissed after the snackbar event, so the error message is emitted before the
            // dialog closes.
            dismiss()
        }, {
            handleEvent(SnackbarEvent(resProvider.getString(
                R.string.delete_data_dialog_success
            ), Snacker.SnackType.DEFAULT))
            dismiss()
        })
    }
}
