/*
 * Declares an abstract RoomDatabase with four abstract accessors that hand out the course,
 * settings, installation and dashboard DAOs to whoever holds the database.
 */
package de.bravara.pvplus.jamitlabs.persistense

import androidx.room.RoomDatabase
import unnamed.CourseDaoBase
import unnamed.DashboardDao
import unnamed.InstallationDaoBase
import unnamed.SettingsDao

/**
 * Application's class holder for DAO
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun courseDao(): CourseDaoBase
    abstract fun settingsDao(): SettingsDao
    abstract fun installationDao(): InstallationDaoBase
    abstract fun dashboardDao(): DashboardDao
}
