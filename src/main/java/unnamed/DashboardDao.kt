package unnamed

/**
 * Room DAO of the DashboardCurrent table (one row, id 1, the last current values); written by hand
 * as DashboardDao_Impl.
 */
abstract class DashboardDao {
    /** Inserts the row, replacing the one with the same id. */
    abstract fun insert(entity: DashboardCurrentEntity)
}
