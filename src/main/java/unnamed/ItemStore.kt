package unnamed

/**
 * Items are read as SingleResult; changes arrive through getEvents.
 */
abstract class ItemStore {
    abstract fun getItems(): SingleResult<List<Installation2>>
    abstract fun getEvents(): LiveData<Installation2>
    abstract fun getSelectedItem(): SingleResult<Installation2>
    abstract fun replaceItems(newItems: List<Installation2>)
    abstract fun addItems(newItems: List<Installation2>)
}
