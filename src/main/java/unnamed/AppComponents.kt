package unnamed

/**
 * One accessor per shared dependency, plus clearAll.
 */
interface AppComponents {
    fun getSettings(): ItemStore
    fun getCourseRepository(): CoursePeriodRepository
    fun getStore(): DashboardDao
    fun getNetwork(): NetworkStateMonitor
    fun clearAll()
}
