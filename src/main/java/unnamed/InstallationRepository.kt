package unnamed

import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The user's installations: synced from the gateway into the Installation table, one of them
 * selected.
 */
interface InstallationRepository {
    fun observeInstallations(distinct: Boolean): Flowable<Installation>
    fun updateStore(onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?)
    fun observeSelectedInstallation(): Single<Installation>
    fun selectInstallation(installationId: String)

    /** The selected installation; when none is stored yet, the installations are synced first. */
    fun getInstallation(): Single<Installation>

    /** The selected installation after a sync with the gateway (always when [forceUpdate]). */
    fun fetchInstallation(forceUpdate: Boolean): Single<Installation>

    /** Registers a receiver of every failure of the sync (e.g. LoginRequiredException). */
    fun handleErrors(handler: (Throwable) -> Unit)

    /** Runs [action] when subscribed, on the io scheduler. */
    fun runAction(action: () -> Unit): Completable

    /** Removes what is kept of the installation outside the database. */
    fun deleteInstallation(installationId: String)
}
