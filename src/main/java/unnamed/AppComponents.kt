/*
 * Exposes the installation, course and dashboard DAOs, a network monitor, and clearAll.
 */
package unnamed

interface AppComponents {
    fun getInstallationDao(): InstallationDaoBase
    fun getCourseDao(): CourseDaoBase
    fun getDashboardDao(): DashboardDao
    fun getNetwork(): NetworkStateMonitor
    fun clearAll()
}
