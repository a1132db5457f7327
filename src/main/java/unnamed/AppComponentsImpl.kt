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

    override fun getSettings(): ItemStore = database.installationDao()

    override fun getCourseRepository(): CoursePeriodRepository = database.courseDao()

    override fun getStore(): DashboardDao = database.dashboardDao()

    override fun getNetwork(): NetworkStateMonitor = network

    /** Empties every table. */
    override fun clearAll() = database.clearAllTables()
}
