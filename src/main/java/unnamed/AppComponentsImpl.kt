package unnamed

import android.content.Context
import androidx.room.Room
import de.bravara.pvplus.jamitlabs.persistense.AppDatabase

/**
 * The app's local data: the Room database and its stores, and the network client.
 */
class AppComponentsImpl(context: Context) : AppComponents {
    /**
     * Main-thread access is allowed: a logout wipes the data before the login screen starts.
     */
    private val database: AppDatabase = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
        .allowMainThreadQueries()
        .build()

    private val store: DashboardDao = DashboardDao_Impl(database)

    private val network: ApiClient2 by lazy { DataMapper.mapResponse(NetworkModule2()) }

    override fun getSettings(): ItemStore = database.installationDao()

    override fun getCourseRepository(): CoursePeriodRepository = database.courseDao()

    override fun getStore(): DashboardDao = store

    override fun getNetwork(): ApiClient2 = network

    override fun clearAll() = database.clearAllTables()

    companion object {
        const val DATABASE_NAME = "pvplus.db"
    }
}
