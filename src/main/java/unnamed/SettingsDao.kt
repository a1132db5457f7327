package unnamed

/**
 * The settings store of AppDatabase (settingsDao()); the schema holds no settings table, so it
 * has no queries.
 */
abstract class SettingsDao
