package de.bravara.pvplus.jamitlabs.persistense

import androidx.room.RoomDatabase
import unnamed.CoursePeriodRepository
import unnamed.DashboardDao
import unnamed.ItemStore
import unnamed.SettingsDao

/**
 * Application's class holder for DAO
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Subclasses supply the DAO instances, and callers reach each store only through these
     * accessors.
     */
    abstract fun courseDao(): CoursePeriodRepository
    abstract fun settingsDao(): SettingsDao
    abstract fun installationDao(): ItemStore
    abstract fun dashboardDao(): DashboardDao
}
