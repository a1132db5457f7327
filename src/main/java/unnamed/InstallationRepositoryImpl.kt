/*
 * Keeps the local installation table in step with the backend and tracks which installation is
 * selected. updateStore zips the stored rows with the fetched list, keeps or moves the selection,
 * and hands inserts and updates to the DAO; getInstallation and fetchInstallation read the
 * selected row and fall back to that sync when reading it fails. Whenever a selection is set,
 * saveTimeSpan requests that installation's data period and stores its start in private
 * preferences. Sync failures reach the caller's callback and every handler registered through
 * handleErrors.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteConstraintException
import androidx.core.content.edit
import de.bravara.pvplus.jamitlabs.data.api.installation.Installation
import de.bravara.pvplus.jamitlabs.data.api.installation.InstallationDataAvailabilityTimeSpan
import androidx.room.EmptyResultSetException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

open class InstallationRepositoryImpl(
    private val appContext: Context,
    private val installationApiService: InstallationApiService,
    val installationDao: InstallationDaoBase
) : InstallationRepository {

    /**
     * Private preferences file holding only the selected installation's period start; saveTimeSpan
     * writes it and deleteInstallation clears it.
     */
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(PERIOD_PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun observeInstallations(distinct: Boolean): Flowable<Installation> {
        // With distinct, consecutive equal emissions from the DAO are dropped, so observers see
        // only changes to the rows.
        val source = if (distinct) installationDao.getEvents().distinctUntilChanged() else installationDao.getEvents()
        return source.map { Installation.createFromEntity(it) }
    }

    override fun updateStore(onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        val installationsInDbSingle = installationDao.getItems()
        val installationsFromBackendSingle = fetchInstallations()
        // Runs only once both the stored rows and the backend list have emitted; an error from
        // either source fails the zip and reaches the error branch of the subscription below.
        val insertOrUpdateSingle: Single<Unit> = Single.zip(
            installationsInDbSingle,
            installationsFromBackendSingle,
            BiFunction { installationsInDb, installationsFromBackend ->
                if (installationsInDb.isNotEmpty()) {
                    // Falls back to the first stored row when none is flagged selected; first()
                    // cannot throw here because this branch only runs on a non-empty list.
                    val selectedInstallationInDb: InstallationEntity =
                        installationsInDb.firstOrNull { it.isSelected } ?: installationsInDb.first()
                    val mappedRemoteInstallations =
                        installationsFromBackend.map { InstallationEntity.fromInstallation(it) }
                    // Position of the stored selection in the fetched list; not found (-1) is
                    // raised to 0, so the first fetched installation takes over. Example: stored
                    // selection B, fetched [A, C] gives index 0, so A becomes selected.
                    val selectedEntityIndex =
                        mappedRemoteInstallations.indexOfFirst { it.installationId == selectedInstallationInDb.installationId }
                            .coerceAtLeast(0)
                    // A selection that is gone from the backend is cleared; the first one, if any, is selected.
                    val dropped = installationsInDb.filter { db -> mappedRemoteInstallations.none { it.installationId == db.installationId } }
                    // Dropped rows are not deleted: they stay unselected and are written back
                    // together with the known rows at the end.
                    dropped.forEach { it.isSelected = false }
                    val selectedRemoteInstallation =
                        mappedRemoteInstallations.getOrNull(selectedEntityIndex)?.also { it.isSelected = true }
                    selectedRemoteInstallation?.let { saveTimeSpan(it.installationId, it.timeZone) }
                    selectedInstallationInDb.commit()
                    selectedRemoteInstallation?.commit()
                    // Installations new on the backend are inserted, the others updated.
                    val (known, added) = mappedRemoteInstallations.partition { remote -> installationsInDb.any { it.installationId == remote.installationId } }
                    // Example: stored [A, B], fetched [A, C] gives known [A], added [C] and
                    // dropped [B]; C goes to replaceItems, while A and B go to addItems.
                    installationDao.replaceItems(added)
                    installationDao.addItems(known + dropped)
                    AppLogger.debug("--> Updated installations")
                } else {
                    // First sync: every fetched installation becomes a row, and
                    // insertInstallations flags the first one selected before the list is handed
                    // to replaceItems, so the flag is already set on the entity.
                    val newInstallationEntities = installationsFromBackend.map { InstallationEntity.fromInstallation(it) }
                    insertInstallations(newInstallationEntities)
                    installationDao.replaceItems(newInstallationEntities)
                    AppLogger.debug("--> Insert installations")
                }
            }
        )
        // A failure reaches the caller's callback first, then every registered handler, then the
        // log; a success reaches only the caller's callback.
        insertOrUpdateSingle.subscribeSingle(
            { throwable ->
                onError?.invoke(throwable)
                errorHandlers.forEach { it(throwable) }
                AppLogger.error("--> Update of installations failed: $throwable")
            },
            {
                onSuccess?.invoke()
                AppLogger.debug("--> Insert or update success")
            }
        )
    }

    /**
     * Emits the flagged row as a domain object; getInstallation treats an EmptyResultSetException
     * from it as no selection stored yet.
     */
    override fun observeSelectedInstallation(): Single<Installation> =
        installationDao.getSelectedItem().map { Installation.createFromEntity(it) }

    override fun selectInstallation(installationId: String) {
        // Rewrites the selected flag on every stored row so only rows whose id matches are
        // selected, requests the period for the match and writes all rows back; an unknown id
        // leaves every row unselected. Subscription and observation both run on the io scheduler.
        installationDao.getItems()
            .subscribeSingle(
                { throwable ->
                    AppLogger.error("--> Update selected installation failed: $throwable")
                },
                { installations: List<InstallationEntity> ->
                    for (installation in installations) {
                        installation.isSelected = installation.installationId == installationId
                        if (installation.installationId == installationId) {
                            saveTimeSpan(installationId, installation.timeZone)
                        }
                    }

                    installationDao.addItems(installations)
                    AppLogger.debug("--> Selected installation changed to $installationId")
                },
                subscribeOnScheduler = Schedulers.io(),
                observeOnScheduler = Schedulers.io()
            )
    }

    open fun fetchInstallations(): Single<List<Installation>> = installationApiService.installations

    /**
     * Returns before the response arrives; each successful response overwrites the same key, so
     * when selections change quickly, the last response to arrive decides the stored start.
     */
    open fun saveTimeSpan(installationId: String, timezone: String) {
        installationApiService.getTimeSpan(installationId, timezone)
            .subscribeSingle(onSuccess = { res: InstallationDataAvailabilityTimeSpan ->

                preferences.edit {
                    putLong(
                        PERIOD_PREFERENCES_START,
                        res.periodStartDateInMilliseconds
                    )
                }
            })
    }

    open fun insertInstallations(newInstallationEntities: List<InstallationEntity>) {
        // The first entry becomes the selected installation; an empty list selects none.
        val installationEntity = newInstallationEntities.firstOrNull() ?: return
        installationEntity.isSelected = true
        val installationId = installationEntity.installationId
        val timezone = installationEntity.timeZone
        saveTimeSpan(installationId, timezone)
    }

    /**
     * A missing selected row triggers a forced sync; any other error is passed through unchanged.
     */
    override fun getInstallation(): Single<Installation> =
        observeSelectedInstallation().onErrorResumeNext { error: Throwable ->
            if (error is EmptyResultSetException) fetchInstallation(true) else Single.error(error)
        }

    override fun fetchInstallation(forceUpdate: Boolean): Single<Installation> {
        // Wraps the callback-based updateStore in a Single that succeeds once the store is
        // written; tryOnError drops the error instead of signalling it if the emitter is already
        // disposed.
        val sync = Single.create<Unit> { emitter ->
            updateStore({ emitter.onSuccess(Unit) }, { emitter.tryOnError(it) })
        }
            // Another screen's first sync stored the same installations first: sync again, as an update.
            .retry(1) { it is SQLiteConstraintException }
            .flatMap { observeSelectedInstallation().subscribeOn(Schedulers.io()) }
        // forceUpdate always syncs first; otherwise a stored selection is returned directly, and
        // any error reading it, not only an empty result, falls back to the sync.
        return if (forceUpdate) sync else observeSelectedInstallation().onErrorResumeNext { _: Throwable -> sync }
    }

    /**
     * Handlers are appended to the shared list and never removed here, so each registration hears
     * every later sync failure from any instance.
     */
    override fun handleErrors(handler: (Throwable) -> Unit) {
        errorHandlers.add(handler)
    }

    /**
     * The action runs on the io scheduler only once the returned Completable is subscribed.
     */
    override fun runAction(action: () -> Unit): Completable =
        Completable.fromAction { action() }.subscribeOn(Schedulers.io())

    /**
     * Clears only the stored period start; no DAO call is made.
     */
    override fun deleteInstallation(installationId: String) {
        preferences.edit { remove(PERIOD_PREFERENCES_START) }
    }

    companion object {
        /**
         * Shared by every instance: the graph makes a new repository per use, so a receiver
         * registered on one (MainViewModel's) hears the failed syncs of the others (the screens').
         */
        private val errorHandlers = java.util.concurrent.CopyOnWriteArrayList<(Throwable) -> Unit>()

        /**
         * Name of the preference file and of the single key it holds.
         */
        private const val PERIOD_PREFERENCES_NAME = "installation_preferences"
        private const val PERIOD_PREFERENCES_START = "installation_period_start_date"
    }
}
