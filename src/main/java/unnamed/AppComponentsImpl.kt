package unnamed

import android.content.Context
import androidx.room.Room
import de.bravara.pvplus.jamitlabs.persistense.AppDatabase

/**
 * The app's database and network monitor, built once per process (CacheModule).
 */
class AppComponentsImpl(context: Context) : AppComponents {
    private val database: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "pvplus.db")
        // A logout wipes the data on the main thread before the login screen starts.
        .allowMainThreadQueries()
        .build()

    private val network = NetworkStateMonitor(context)

    override fun getInstallationDao(): InstallationDaoBase = database.installationDao()

    override fun getCourseDao(): CourseDaoBase = database.courseDao()

    override fun getDashboardDao(): DashboardDao = database.dashboardDao()

    override fun getNetwork(): NetworkStateMonitor = network

    /** Empties every table. */
    override fun clearAll() = database.clearAllTables()
}
