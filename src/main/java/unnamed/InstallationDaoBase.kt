package unnamed

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Items are read as a Single; changes arrive through getEvents.
 */
abstract class InstallationDaoBase {
    abstract fun getItems(): Single<List<InstallationEntity>>
    abstract fun getEvents(): Flowable<InstallationEntity>
    abstract fun getSelectedItem(): Single<InstallationEntity>
    abstract fun replaceItems(newItems: List<InstallationEntity>)
    abstract fun addItems(newItems: List<InstallationEntity>)
}
