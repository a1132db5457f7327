/*
 * Backs a Room database of fifteen tables. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and checks those tables, and hands it to the configured SQLite open-helper
 * factory. When a connection opens, the delegate stores it in mDatabase, prepares the invalidation
 * tracker built by createInvalidationTracker, and then calls each registered callback. Schema
 * checks compare each table on disk with a column map built in code and stop at the first
 * difference. clearAllTables empties every table in one transaction, then checkpoints and vacuums
 * the file, while the four DAO getters each build their implementation on first call and cache it
 * in a volatile field.
 */
package de.bravara.pvplus.jamitlabs.persistense;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.CourseDaoBase;
import unnamed.CourseDao;
import unnamed.DashboardDao;
import unnamed.DashboardDao_Impl;
import unnamed.InstallationDao;
import unnamed.InstallationDaoBase;
import unnamed.SettingsDao;
import unnamed.SettingsDaoImpl;

/**
 * The schema is spelled out five times: the CREATE statements in createAllTables, the DROP
 * statements in dropAllTables, the expected TableInfo objects in onValidateSchema, the table
 * names passed to the InvalidationTracker in createInvalidationTracker(), and the DELETE
 * statements in clearAllTables(). The same fifteen tables appear in the same order in each. Adding,
 * renaming or removing a table means editing all five, or the lists and the database disagree.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for courseDao(), null until that getter first runs. It is volatile so a thread reading
   * it outside the lock in the getter sees either null or an instance whose construction has
   * finished, never a partly built one.
   */
  public volatile CourseDaoBase courseDao;

  /**
   * Cache for installationDao(), filled with an InstallationDao the first time that getter runs.
   * It is volatile for the same unlocked read that courseDao relies on.
   */
  public volatile InstallationDaoBase installationStore;

  /**
   * Cache for settingsDao(), filled with a SettingsDaoImpl on first use. It is volatile so the
   * unlocked check in the getter sees the finished instance.
   */
  public volatile SettingsDao settingsStore;

  /**
   * Holds the instance handed out by dashboardDao(); null until the first call.
   */
  public volatile DashboardDao dashboardDao;

  /**
   * Room calls this while setting up the database, and the helper it returns is what
   * getOpenHelper() later yields, as in clearAllTables. The delegate methods defined inside run
   * later, when that helper opens a connection, not when this method returns.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 6 given to Delegate is the schema version this code expects. When the file holds a lower
    // version, RoomOpenHelper runs the configured migrations, or drops and recreates the tables if
    // destructive fallback is allowed, and then validates. The two strings passed after the
    // delegate are the identity hash and the legacy hash that RoomOpenHelper compares against
    // room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // RoomOpenHelper calls this on a brand-new file, and again right after dropAllTables when it
      // falls back to destructive recreation. Column types and NOT NULL flags written here must
      // agree exactly with the TableInfo.Column entries built in onValidateSchema, because those
      // entries are compared against what these statements produce.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op for a table already present, even one with
        // different columns. Such a table is left as it is and is then rejected by the column
        // check in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`courseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `period` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `installationId` TEXT NOT NULL)");
        // Apart from Installation.wallboxIds, only this table has nullable columns. Each
        // aggregation_* column may be NULL on its own, while every measurement_* column is NOT
        // NULL. The expected notNull flags must say the same: false for aggregation_*, true for the
        // rest.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Datapoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseCreatorId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `measurement_generation_value` REAL NOT NULL, `measurement_generation_unit` TEXT NOT NULL, `measurement_consumption_value` REAL NOT NULL, `measurement_consumption_unit` TEXT NOT NULL, `measurement_fromGrid_value` REAL NOT NULL, `measurement_fromGrid_unit` TEXT NOT NULL, `measurement_toGrid_value` REAL NOT NULL, `measurement_toGrid_unit` TEXT NOT NULL, `measurement_batteryCharging_value` REAL NOT NULL, `measurement_batteryCharging_unit` TEXT NOT NULL, `measurement_batteryUsage_value` REAL NOT NULL, `measurement_batteryUsage_unit` TEXT NOT NULL, `measurement_batteryValue_value` REAL NOT NULL, `measurement_batteryValue_qualifier` TEXT NOT NULL, `aggregation_generation_value` REAL, `aggregation_generation_unit` TEXT, `aggregation_consumption_value` REAL, `aggregation_consumption_unit` TEXT, `aggregation_batteryCharging_value` REAL, `aggregation_batteryCharging_unit` TEXT, `aggregation_batteryUsage_value` REAL, `aggregation_batteryUsage_unit` TEXT, `aggregation_batteryValue_value` REAL, `aggregation_batteryValue_qualifier` TEXT, `aggregation_toGrid_value` REAL, `aggregation_toGrid_unit` TEXT, `aggregation_fromGrid_value` REAL, `aggregation_fromGrid_unit` TEXT, `aggregation_autarchy_value` REAL, `aggregation_autarchy_qualifier` TEXT, `aggregation_selfConsumptionvalue` REAL, `aggregation_selfConsumptionqualifier` TEXT)");
        // IntervalEntity and StatisticAggregationEntity below each carry a statisticCreatorId
        // column, but no REFERENCES clause ties it to statisticId. SQLite therefore neither checks
        // that the id exists nor removes dependent rows along with it. Statistic and Monitor have
        // the same four columns apart from the key name, and Course adds a timestamp to that set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Statistic` (`statisticId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updatedAt` INTEGER NOT NULL, `period` TEXT NOT NULL, `installationId` TEXT NOT NULL)");
        // Each measured quantity is stored as two NOT NULL columns, a REAL _value and a TEXT
        // _unit, so a row can only be inserted with both halves present. IntervalEntity and
        // StatisticAggregationEntity use the same six pairs. They differ only in one timestamp
        // column versus a startTime and endTime pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IntervalEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statisticCreatorId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `consumption_value` REAL NOT NULL, `consumption_unit` TEXT NOT NULL, `fromGrid_value` REAL NOT NULL, `fromGrid_unit` TEXT NOT NULL, `toGrid_value` REAL NOT NULL, `toGrid_unit` TEXT NOT NULL, `batteryCharging_value` REAL NOT NULL, `batteryCharging_unit` TEXT NOT NULL, `batteryUsage_value` REAL NOT NULL, `batteryUsage_unit` TEXT NOT NULL)");
        // startTime and endTime are plain INTEGER columns with no CHECK clause. SQLite itself does
        // not keep endTime at or after startTime, so any such ordering has to hold in whatever
        // writes the rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticAggregationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statisticCreatorId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `consumption_value` REAL NOT NULL, `consumption_unit` TEXT NOT NULL, `fromGrid_value` REAL NOT NULL, `fromGrid_unit` TEXT NOT NULL, `toGrid_value` REAL NOT NULL, `toGrid_unit` TEXT NOT NULL, `batteryCharging_value` REAL NOT NULL, `batteryCharging_unit` TEXT NOT NULL, `batteryUsage_value` REAL NOT NULL, `batteryUsage_unit` TEXT NOT NULL)");
        // Unlike the other tables, the key here is a TEXT installationId supplied by the caller
        // rather than generated, so a second row with the same id conflicts on the primary key.
        // Course, Statistic and Monitor also store an installationId TEXT, with no REFERENCES
        // clause back to this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Installation` (`installationId` TEXT NOT NULL, `controlUnitNumber` TEXT NOT NULL, `caseNumber` TEXT NOT NULL, `street` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `wallboxIds` TEXT, `isSelected` INTEGER NOT NULL, `lastRefreshDate` INTEGER NOT NULL, PRIMARY KEY(`installationId`))");
        // The key id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out the id
        // of a deleted highest row again. Most pairs end in _unit, but autarchy pairs its _value
        // with a _qualifier instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCurrent` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `autarchy_value` REAL NOT NULL, `autarchy_qualifier` TEXT NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `batteryCharging_value` REAL NOT NULL, `batteryCharging_unit` TEXT NOT NULL, `consumption_value` REAL NOT NULL, `consumption_unit` TEXT NOT NULL, `batteryLevel_value` REAL NOT NULL, `batteryLevel_unit` TEXT NOT NULL, `fromGrid_value` REAL NOT NULL, `fromGrid_unit` TEXT NOT NULL, `toGrid_value` REAL NOT NULL, `toGrid_unit` TEXT NOT NULL, `wallbox_value` REAL NOT NULL, `wallbox_unit` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The seven Monitor*Entity tables below each have a monitorCreatorId column, and no
        // REFERENCES clause connects it to monitorId. As with Statistic, deleting a Monitor row
        // leaves those rows in place unless code deletes them too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Monitor` (`monitorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updatedAt` INTEGER NOT NULL, `period` TEXT NOT NULL, `installationId` TEXT NOT NULL)");
        // MonitorAggregationEntity and MonitorIntervalEntity share their value columns and differ
        // only in startDate versus timestamp. The expected column maps follow the same split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorAggregationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `gridConsumption_value` REAL NOT NULL, `gridConsumption_unit` TEXT NOT NULL, `gridFeedIn_value` REAL NOT NULL, `gridFeedIn_unit` TEXT NOT NULL, `storageLoad_value` REAL NOT NULL, `storageLoad_unit` TEXT NOT NULL, `storageConsumption_value` REAL NOT NULL, `storageConsumption_unit` TEXT NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `totalUsage_value` REAL NOT NULL, `totalUsage_unit` TEXT NOT NULL)");
        // The id uses AUTOINCREMENT like the other child tables, so SQLite never reuses the id of
        // a deleted row, even the highest one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorIntervalEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `gridConsumption_value` REAL NOT NULL, `gridConsumption_unit` TEXT NOT NULL, `gridFeedIn_value` REAL NOT NULL, `gridFeedIn_unit` TEXT NOT NULL, `storageLoad_value` REAL NOT NULL, `storageLoad_unit` TEXT NOT NULL, `storageConsumption_value` REAL NOT NULL, `storageConsumption_unit` TEXT NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `totalUsage_value` REAL NOT NULL, `totalUsage_unit` TEXT NOT NULL)");
        // The card tables all begin with id, monitorCreatorId and startDate and then add their own
        // figures. This one holds four value-and-unit pairs, for eleven columns in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorOverviewCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `gridFeedInInKwh_value` REAL NOT NULL, `gridFeedInInKwh_unit` TEXT NOT NULL, `gridFeedOutInKwh_value` REAL NOT NULL, `gridFeedOutInKwh_unit` TEXT NOT NULL, `generatedElectricityInKwh_value` REAL NOT NULL, `generatedElectricityInKwh_unit` TEXT NOT NULL, `consumedElectricityInKwh_value` REAL NOT NULL, `consumedElectricityInKwh_unit` TEXT NOT NULL)");
        // Percent columns here are paired with a TEXT _qualifier rather than a _unit. The
        // validation map must use the same suffixes, or the names on disk and in code will not
        // match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorEnergySourcesCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `pvUsageInPercent_value` REAL NOT NULL, `pvUsageInPercent_qualifier` TEXT NOT NULL, `batteryUsageInPercent_value` REAL NOT NULL, `batteryUsageInPercent_qualifier` TEXT NOT NULL, `gridUsageInPercent_value` REAL NOT NULL, `gridUsageInPercent_qualifier` TEXT NOT NULL)");
        // Mixes the two kinds of pair: two percent values with _qualifier columns, and
        // pvGeneration with a _unit column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorPowerSourcesCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `selfConsumptionInPercent_value` REAL NOT NULL, `selfConsumptionInPercent_qualifier` TEXT NOT NULL, `gridFeedInInPercent_value` REAL NOT NULL, `gridFeedInInPercent_qualifier` TEXT NOT NULL, `pvGeneration_value` REAL NOT NULL, `pvGeneration_unit` TEXT NOT NULL)");
        // treesToBePlanted is a lone REAL with no unit column. The other three figures come as
        // value-and-unit pairs, giving ten columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorSavingsCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `treesToBePlanted` REAL NOT NULL, `savedElectricityCosts_value` REAL NOT NULL, `savedElectricityCosts_unit` TEXT NOT NULL, `avoidedCo2Emissions_value` REAL NOT NULL, `avoidedCo2Emissions_unit` TEXT NOT NULL, `mileage_value` REAL NOT NULL, `mileage_unit` TEXT NOT NULL)");
        // The smallest card table has two value-and-unit pairs after the three shared columns,
        // seven columns in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitorWallboxCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monitorCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `savingsOverGasoline_value` REAL NOT NULL, `savingsOverGasoline_unit` TEXT NOT NULL, `mileageTotal_value` REAL NOT NULL, `mileageTotal_unit` TEXT NOT NULL)");
        // room_master_table is left out of both the DROP and the DELETE lists, so
        // dropping or clearing the entity tables keeps its row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps the table at one row, which each run replaces instead of adding
        // another. The string written must equal the identity hash passed to RoomOpenHelper after
        // this delegate. On later opens RoomOpenHelper reads it back and throws if it matches
        // neither hash, so a schema change has to update both places together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11d43452fafe5169a05696126af171dc')");
      }

      // Drops every entity table, then calls each callback's onDestructiveMigration. IF EXISTS lets
      // this run on a database missing some of the tables. No foreign keys are declared, so the drop
      // order has no effect.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Course`");
        db.execSQL("DROP TABLE IF EXISTS `Datapoint`");
        db.execSQL("DROP TABLE IF EXISTS `Statistic`");
        db.execSQL("DROP TABLE IF EXISTS `IntervalEntity`");
        db.execSQL("DROP TABLE IF EXISTS `StatisticAggregationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Installation`");
        db.execSQL("DROP TABLE IF EXISTS `DashboardCurrent`");
        db.execSQL("DROP TABLE IF EXISTS `Monitor`");
        db.execSQL("DROP TABLE IF EXISTS `MonitorAggregationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MonitorIntervalEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MonitorOverviewCardEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MonitorEnergySourcesCardEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MonitorPowerSourcesCardEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MonitorSavingsCardEntity`");
        // The tables are gone before the callbacks below run, so an onDestructiveMigration handler
        // sees a database with no entity tables. RoomOpenHelper then calls createAllTables to
        // rebuild them empty.
        db.execSQL("DROP TABLE IF EXISTS `MonitorWallboxCardEntity`");
        // A null mCallbacks skips the callbacks entirely, and an empty list does the same.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // _size is read once before the loop, so a callback appended to mCallbacks while the
          // loop runs is not called this time. Callbacks run in list order, index 0 first.
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            androidx.room.RoomDatabase.Callback _callback = AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards db to each callback's onCreate, in list order.
      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        // Reached after createAllTables on a fresh file, so callbacks here see empty entity
        // tables. The null check and the single read of the size match the loop in dropAllTables.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            androidx.room.RoomDatabase.Callback _callback = AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onCreate(db);
          }
        }
      }

      // Order matters here. mDatabase is set to db before internalInitInvalidationTracker(db) and
      // the callbacks run, so anything they reach that reads mDatabase already sees this db.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        // Sets up change tracking on this connection so that later writes to the tables listed in
        // createInvalidationTracker reach observers. It needs the live db, so it can only run once
        // a connection exists, which is here.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            androidx.room.RoomDatabase.Callback _callback = AppDatabase_Impl.this.mCallbacks.get(_i);
            // Callbacks run last, after mDatabase and the tracker are ready, so any query a
            // callback issues goes through a set-up database and is tracked.
            _callback.onOpen(db);
          }
        }
      }

      // Has no work to do after migrations, unlike onPreMigrate.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before migrations and removes the triggers Room creates to keep FTS tables in sync.
        // No table created in createAllTables is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares every table found in the database with the expected schema
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each expected table is built the same way: a column map sized to its column count, empty
        // foreign-key and index sets, then a TableInfo compared with what TableInfo.read finds.
        // The size argument is only an initial capacity for the HashMap, so a wrong number changes
        // nothing about the result.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, declared type, notNull, primary-key position, default
        // value and origin. courseId has position 1 as the sole key column, and every other column
        // gets 0. Every column in this method passes null as default and 1 as origin.
        _columnsCourse.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, 1));
        _columnsCourse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsCourse.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, 1));
        _columnsCourse.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsCourse.put("installationId", new TableInfo.Column("installationId", "TEXT", true, 0, null, 1));
        // The sets are empty because the CREATE statement declares no foreign keys and creates no
        // indices for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        // TableInfo.read inspects the table as it exists in db. An absent table reads back with no
        // columns, so it cannot equal the expected info and validation fails.
        final TableInfo _existingCourse = TableInfo.read(db, "Course");
        // Any difference in name, columns, foreign keys or indices fails the check. For example,
        // if the file's Course table has period without NOT NULL, the read column has notNull
        // false while the expected one has true, and this branch returns.
        if (!_infoCourse.equals(_existingCourse)) {
          // The message names the table, the class in parentheses, then the expected and found
          // TableInfo text, so a mismatch can be compared side by side. RoomOpenHelper turns a
          // false result into an exception carrying this text. Returning here stops at the first
          // bad table, so if Course and Monitor both differ, only Course is reported.
          return new RoomOpenHelper.ValidationResult(false, "Course(de.bravara.pvplus.jamitlabs.persistense.entities.course.CourseEntity).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // The 35 columns are id, courseCreatorId and timestamp, then seven measurement pairs and
        // nine aggregation pairs: 3 + 14 + 18. Each pair is a REAL _value with a TEXT _unit or
        // _qualifier.
        final HashMap<String, TableInfo.Column> _columnsDatapoint = new HashMap<String, TableInfo.Column>(35);
        _columnsDatapoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDatapoint.put("courseCreatorId", new TableInfo.Column("courseCreatorId", "INTEGER", true, 0, null, 1));
        _columnsDatapoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDatapoint.put("measurement_generation_value", new TableInfo.Column("measurement_generation_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_generation_unit", new TableInfo.Column("measurement_generation_unit", "TEXT", true, 0, null, 1));
        _columnsDatapoint.put("measurement_consumption_value", new TableInfo.Column("measurement_consumption_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_consumption_unit", new TableInfo.Column("measurement_consumption_unit", "TEXT", true, 0, null, 1));
        _columnsDatapoint.put("measurement_fromGrid_value", new TableInfo.Column("measurement_fromGrid_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_fromGrid_unit", new TableInfo.Column("measurement_fromGrid_unit", "TEXT", true, 0, null, 1));
        _columnsDatapoint.put("measurement_toGrid_value", new TableInfo.Column("measurement_toGrid_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_toGrid_unit", new TableInfo.Column("measurement_toGrid_unit", "TEXT", true, 0, null, 1));
        _columnsDatapoint.put("measurement_batteryCharging_value", new TableInfo.Column("measurement_batteryCharging_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_batteryCharging_unit", new TableInfo.Column("measurement_batteryCharging_unit", "TEXT", true, 0, null, 1));
        _columnsDatapoint.put("measurement_batteryUsage_value", new TableInfo.Column("measurement_batteryUsage_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_batteryUsage_unit", new TableInfo.Column("measurement_batteryUsage_unit", "TEXT", true, 0, null, 1));
        _columnsDatapoint.put("measurement_batteryValue_value", new TableInfo.Column("measurement_batteryValue_value", "REAL", true, 0, null, 1));
        _columnsDatapoint.put("measurement_batteryValue_qualifier", new TableInfo.Column("measurement_batteryValue_qualifier", "TEXT", true, 0, null, 1));
        // From here on notNull is false. For example, a file whose aggregation_generation_value
        // was created NOT NULL reads back with notNull true, differs from this entry, and fails
        // validation with Datapoint named in the message.
        _columnsDatapoint.put("aggregation_generation_value", new TableInfo.Column("aggregation_generation_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_generation_unit", new TableInfo.Column("aggregation_generation_unit", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_consumption_value", new TableInfo.Column("aggregation_consumption_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_consumption_unit", new TableInfo.Column("aggregation_consumption_unit", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_batteryCharging_value", new TableInfo.Column("aggregation_batteryCharging_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_batteryCharging_unit", new TableInfo.Column("aggregation_batteryCharging_unit", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_batteryUsage_value", new TableInfo.Column("aggregation_batteryUsage_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_batteryUsage_unit", new TableInfo.Column("aggregation_batteryUsage_unit", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_batteryValue_value", new TableInfo.Column("aggregation_batteryValue_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_batteryValue_qualifier", new TableInfo.Column("aggregation_batteryValue_qualifier", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_toGrid_value", new TableInfo.Column("aggregation_toGrid_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_toGrid_unit", new TableInfo.Column("aggregation_toGrid_unit", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_fromGrid_value", new TableInfo.Column("aggregation_fromGrid_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_fromGrid_unit", new TableInfo.Column("aggregation_fromGrid_unit", "TEXT", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_autarchy_value", new TableInfo.Column("aggregation_autarchy_value", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_autarchy_qualifier", new TableInfo.Column("aggregation_autarchy_qualifier", "TEXT", false, 0, null, 1));
        // These two names lack the underscore before value and qualifier that the other pairs in
        // this table have. The map keys match the CREATE statement letter for letter, so any
        // change to the spelling must be made in both places.
        _columnsDatapoint.put("aggregation_selfConsumptionvalue", new TableInfo.Column("aggregation_selfConsumptionvalue", "REAL", false, 0, null, 1));
        _columnsDatapoint.put("aggregation_selfConsumptionqualifier", new TableInfo.Column("aggregation_selfConsumptionqualifier", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatapoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatapoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatapoint = new TableInfo("Datapoint", _columnsDatapoint, _foreignKeysDatapoint, _indicesDatapoint);
        final TableInfo _existingDatapoint = TableInfo.read(db, "Datapoint");
        if (!_infoDatapoint.equals(_existingDatapoint)) {
          return new RoomOpenHelper.ValidationResult(false, "Datapoint(de.bravara.pvplus.jamitlabs.persistense.entities.course.DataPointEntity).\n"
                  + " Expected:\n" + _infoDatapoint + "\n"
                  + " Found:\n" + _existingDatapoint);
        }
        // Statistic needs only four columns. Like Course it has a single generated key at position
        // 1 and no indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsStatistic = new HashMap<String, TableInfo.Column>(4);
        _columnsStatistic.put("statisticId", new TableInfo.Column("statisticId", "INTEGER", true, 1, null, 1));
        _columnsStatistic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsStatistic.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, 1));
        _columnsStatistic.put("installationId", new TableInfo.Column("installationId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatistic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatistic = new TableInfo("Statistic", _columnsStatistic, _foreignKeysStatistic, _indicesStatistic);
        final TableInfo _existingStatistic = TableInfo.read(db, "Statistic");
        if (!_infoStatistic.equals(_existingStatistic)) {
          return new RoomOpenHelper.ValidationResult(false, "Statistic(de.bravara.pvplus.jamitlabs.persistense.entities.statistic.StatisticEntity).\n"
                  + " Expected:\n" + _infoStatistic + "\n"
                  + " Found:\n" + _existingStatistic);
        }
        // IntervalEntity has 15 columns, all NOT NULL, so every notNull flag in this map is true:
        // id, statisticCreatorId and timestamp, plus six pairs.
        final HashMap<String, TableInfo.Column> _columnsIntervalEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsIntervalEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIntervalEntity.put("statisticCreatorId", new TableInfo.Column("statisticCreatorId", "INTEGER", true, 0, null, 1));
        _columnsIntervalEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsIntervalEntity.put("generation_value", new TableInfo.Column("generation_value", "REAL", true, 0, null, 1));
        _columnsIntervalEntity.put("generation_unit", new TableInfo.Column("generation_unit", "TEXT", true, 0, null, 1));
        _columnsIntervalEntity.put("consumption_value", new TableInfo.Column("consumption_value", "REAL", true, 0, null, 1));
        _columnsIntervalEntity.put("consumption_unit", new TableInfo.Column("consumption_unit", "TEXT", true, 0, null, 1));
        _columnsIntervalEntity.put("fromGrid_value", new TableInfo.Column("fromGrid_value", "REAL", true, 0, null, 1));
        _columnsIntervalEntity.put("fromGrid_unit", new TableInfo.Column("fromGrid_unit", "TEXT", true, 0, null, 1));
        _columnsIntervalEntity.put("toGrid_value", new TableInfo.Column("toGrid_value", "REAL", true, 0, null, 1));
        _columnsIntervalEntity.put("toGrid_unit", new TableInfo.Column("toGrid_unit", "TEXT", true, 0, null, 1));
        _columnsIntervalEntity.put("batteryCharging_value", new TableInfo.Column("batteryCharging_value", "REAL", true, 0, null, 1));
        _columnsIntervalEntity.put("batteryCharging_unit", new TableInfo.Column("batteryCharging_unit", "TEXT", true, 0, null, 1));
        _columnsIntervalEntity.put("batteryUsage_value", new TableInfo.Column("batteryUsage_value", "REAL", true, 0, null, 1));
        _columnsIntervalEntity.put("batteryUsage_unit", new TableInfo.Column("batteryUsage_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntervalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntervalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntervalEntity = new TableInfo("IntervalEntity", _columnsIntervalEntity, _foreignKeysIntervalEntity, _indicesIntervalEntity);
        final TableInfo _existingIntervalEntity = TableInfo.read(db, "IntervalEntity");
        if (!_infoIntervalEntity.equals(_existingIntervalEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "IntervalEntity(de.bravara.pvplus.jamitlabs.persistense.entities.statistic.IntervalEntity).\n"
                  + " Expected:\n" + _infoIntervalEntity + "\n"
                  + " Found:\n" + _existingIntervalEntity);
        }
        // Sixteen columns: the IntervalEntity set with startTime and endTime in place of
        // timestamp, so the count is one higher.
        final HashMap<String, TableInfo.Column> _columnsStatisticAggregationEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsStatisticAggregationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStatisticAggregationEntity.put("statisticCreatorId", new TableInfo.Column("statisticCreatorId", "INTEGER", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("generation_value", new TableInfo.Column("generation_value", "REAL", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("generation_unit", new TableInfo.Column("generation_unit", "TEXT", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("consumption_value", new TableInfo.Column("consumption_value", "REAL", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("consumption_unit", new TableInfo.Column("consumption_unit", "TEXT", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("fromGrid_value", new TableInfo.Column("fromGrid_value", "REAL", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("fromGrid_unit", new TableInfo.Column("fromGrid_unit", "TEXT", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("toGrid_value", new TableInfo.Column("toGrid_value", "REAL", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("toGrid_unit", new TableInfo.Column("toGrid_unit", "TEXT", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("batteryCharging_value", new TableInfo.Column("batteryCharging_value", "REAL", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("batteryCharging_unit", new TableInfo.Column("batteryCharging_unit", "TEXT", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("batteryUsage_value", new TableInfo.Column("batteryUsage_value", "REAL", true, 0, null, 1));
        _columnsStatisticAggregationEntity.put("batteryUsage_unit", new TableInfo.Column("batteryUsage_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticAggregationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticAggregationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticAggregationEntity = new TableInfo("StatisticAggregationEntity", _columnsStatisticAggregationEntity, _foreignKeysStatisticAggregationEntity, _indicesStatisticAggregationEntity);
        final TableInfo _existingStatisticAggregationEntity = TableInfo.read(db, "StatisticAggregationEntity");
        if (!_infoStatisticAggregationEntity.equals(_existingStatisticAggregationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticAggregationEntity(de.bravara.pvplus.jamitlabs.persistense.entities.statistic.StatisticAggregationEntity).\n"
                  + " Expected:\n" + _infoStatisticAggregationEntity + "\n"
                  + " Found:\n" + _existingStatisticAggregationEntity);
        }
        // Eleven columns with the TEXT key installationId at position 1. wallboxIds is the only
        // entry in this map with notNull false, matching the one column the CREATE statement
        // leaves nullable.
        final HashMap<String, TableInfo.Column> _columnsInstallation = new HashMap<String, TableInfo.Column>(11);
        _columnsInstallation.put("installationId", new TableInfo.Column("installationId", "TEXT", true, 1, null, 1));
        _columnsInstallation.put("controlUnitNumber", new TableInfo.Column("controlUnitNumber", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
        _columnsInstallation.put("wallboxIds", new TableInfo.Column("wallboxIds", "TEXT", false, 0, null, 1));
        _columnsInstallation.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsInstallation.put("lastRefreshDate", new TableInfo.Column("lastRefreshDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstallation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstallation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstallation = new TableInfo("Installation", _columnsInstallation, _foreignKeysInstallation, _indicesInstallation);
        final TableInfo _existingInstallation = TableInfo.read(db, "Installation");
        if (!_infoInstallation.equals(_existingInstallation)) {
          return new RoomOpenHelper.ValidationResult(false, "Installation(de.bravara.pvplus.jamitlabs.persistense.entities.installation.InstallationEntity).\n"
                  + " Expected:\n" + _infoInstallation + "\n"
                  + " Found:\n" + _existingInstallation);
        }
        // Eighteen NOT NULL columns: id and timestamp, then eight value pairs, with autarchy as
        // the one pair using a _qualifier.
        final HashMap<String, TableInfo.Column> _columnsDashboardCurrent = new HashMap<String, TableInfo.Column>(18);
        _columnsDashboardCurrent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDashboardCurrent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDashboardCurrent.put("autarchy_value", new TableInfo.Column("autarchy_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("autarchy_qualifier", new TableInfo.Column("autarchy_qualifier", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("generation_value", new TableInfo.Column("generation_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("generation_unit", new TableInfo.Column("generation_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryCharging_value", new TableInfo.Column("batteryCharging_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryCharging_unit", new TableInfo.Column("batteryCharging_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("consumption_value", new TableInfo.Column("consumption_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("consumption_unit", new TableInfo.Column("consumption_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryLevel_value", new TableInfo.Column("batteryLevel_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryLevel_unit", new TableInfo.Column("batteryLevel_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("fromGrid_value", new TableInfo.Column("fromGrid_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("fromGrid_unit", new TableInfo.Column("fromGrid_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("toGrid_value", new TableInfo.Column("toGrid_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("toGrid_unit", new TableInfo.Column("toGrid_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("wallbox_value", new TableInfo.Column("wallbox_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("wallbox_unit", new TableInfo.Column("wallbox_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardCurrent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardCurrent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardCurrent = new TableInfo("DashboardCurrent", _columnsDashboardCurrent, _foreignKeysDashboardCurrent, _indicesDashboardCurrent);
        final TableInfo _existingDashboardCurrent = TableInfo.read(db, "DashboardCurrent");
        if (!_infoDashboardCurrent.equals(_existingDashboardCurrent)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardCurrent(de.bravara.pvplus.jamitlabs.persistense.entities.dashboard.DashboardCurrentEntity).\n"
                  + " Expected:\n" + _infoDashboardCurrent + "\n"
                  + " Found:\n" + _existingDashboardCurrent);
        }
        // Monitor matches Statistic column for column except that its key is monitorId.
        final HashMap<String, TableInfo.Column> _columnsMonitor = new HashMap<String, TableInfo.Column>(4);
        _columnsMonitor.put("monitorId", new TableInfo.Column("monitorId", "INTEGER", true, 1, null, 1));
        _columnsMonitor.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsMonitor.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, 1));
        _columnsMonitor.put("installationId", new TableInfo.Column("installationId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitor = new TableInfo("Monitor", _columnsMonitor, _foreignKeysMonitor, _indicesMonitor);
        final TableInfo _existingMonitor = TableInfo.read(db, "Monitor");
        if (!_infoMonitor.equals(_existingMonitor)) {
          return new RoomOpenHelper.ValidationResult(false, "Monitor(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorEntity).\n"
                  + " Expected:\n" + _infoMonitor + "\n"
                  + " Found:\n" + _existingMonitor);
        }
        // Six value-and-unit pairs after id, monitorCreatorId and startDate give fifteen columns.
        final HashMap<String, TableInfo.Column> _columnsMonitorAggregationEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsMonitorAggregationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorAggregationEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("gridConsumption_value", new TableInfo.Column("gridConsumption_value", "REAL", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("gridConsumption_unit", new TableInfo.Column("gridConsumption_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("gridFeedIn_value", new TableInfo.Column("gridFeedIn_value", "REAL", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("gridFeedIn_unit", new TableInfo.Column("gridFeedIn_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("storageLoad_value", new TableInfo.Column("storageLoad_value", "REAL", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("storageLoad_unit", new TableInfo.Column("storageLoad_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("storageConsumption_value", new TableInfo.Column("storageConsumption_value", "REAL", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("storageConsumption_unit", new TableInfo.Column("storageConsumption_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("generation_value", new TableInfo.Column("generation_value", "REAL", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("generation_unit", new TableInfo.Column("generation_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("totalUsage_value", new TableInfo.Column("totalUsage_value", "REAL", true, 0, null, 1));
        _columnsMonitorAggregationEntity.put("totalUsage_unit", new TableInfo.Column("totalUsage_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorAggregationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorAggregationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorAggregationEntity = new TableInfo("MonitorAggregationEntity", _columnsMonitorAggregationEntity, _foreignKeysMonitorAggregationEntity, _indicesMonitorAggregationEntity);
        final TableInfo _existingMonitorAggregationEntity = TableInfo.read(db, "MonitorAggregationEntity");
        if (!_infoMonitorAggregationEntity.equals(_existingMonitorAggregationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorAggregationEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorAggregationEntity).\n"
                  + " Expected:\n" + _infoMonitorAggregationEntity + "\n"
                  + " Found:\n" + _existingMonitorAggregationEntity);
        }
        // The same fifteen-column shape with timestamp as the third column. A file whose table
        // still had startDate here would fail with MonitorIntervalEntity named in the message.
        final HashMap<String, TableInfo.Column> _columnsMonitorIntervalEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsMonitorIntervalEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorIntervalEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("gridConsumption_value", new TableInfo.Column("gridConsumption_value", "REAL", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("gridConsumption_unit", new TableInfo.Column("gridConsumption_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("gridFeedIn_value", new TableInfo.Column("gridFeedIn_value", "REAL", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("gridFeedIn_unit", new TableInfo.Column("gridFeedIn_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("storageLoad_value", new TableInfo.Column("storageLoad_value", "REAL", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("storageLoad_unit", new TableInfo.Column("storageLoad_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("storageConsumption_value", new TableInfo.Column("storageConsumption_value", "REAL", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("storageConsumption_unit", new TableInfo.Column("storageConsumption_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("generation_value", new TableInfo.Column("generation_value", "REAL", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("generation_unit", new TableInfo.Column("generation_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("totalUsage_value", new TableInfo.Column("totalUsage_value", "REAL", true, 0, null, 1));
        _columnsMonitorIntervalEntity.put("totalUsage_unit", new TableInfo.Column("totalUsage_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorIntervalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorIntervalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorIntervalEntity = new TableInfo("MonitorIntervalEntity", _columnsMonitorIntervalEntity, _foreignKeysMonitorIntervalEntity, _indicesMonitorIntervalEntity);
        final TableInfo _existingMonitorIntervalEntity = TableInfo.read(db, "MonitorIntervalEntity");
        if (!_infoMonitorIntervalEntity.equals(_existingMonitorIntervalEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorIntervalEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorIntervalEntity).\n"
                  + " Expected:\n" + _infoMonitorIntervalEntity + "\n"
                  + " Found:\n" + _existingMonitorIntervalEntity);
        }
        // Eleven columns: the three shared card columns and four kWh value-and-unit pairs.
        final HashMap<String, TableInfo.Column> _columnsMonitorOverviewCardEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsMonitorOverviewCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorOverviewCardEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("gridFeedInInKwh_value", new TableInfo.Column("gridFeedInInKwh_value", "REAL", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("gridFeedInInKwh_unit", new TableInfo.Column("gridFeedInInKwh_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("gridFeedOutInKwh_value", new TableInfo.Column("gridFeedOutInKwh_value", "REAL", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("gridFeedOutInKwh_unit", new TableInfo.Column("gridFeedOutInKwh_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("generatedElectricityInKwh_value", new TableInfo.Column("generatedElectricityInKwh_value", "REAL", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("generatedElectricityInKwh_unit", new TableInfo.Column("generatedElectricityInKwh_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("consumedElectricityInKwh_value", new TableInfo.Column("consumedElectricityInKwh_value", "REAL", true, 0, null, 1));
        _columnsMonitorOverviewCardEntity.put("consumedElectricityInKwh_unit", new TableInfo.Column("consumedElectricityInKwh_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorOverviewCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorOverviewCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorOverviewCardEntity = new TableInfo("MonitorOverviewCardEntity", _columnsMonitorOverviewCardEntity, _foreignKeysMonitorOverviewCardEntity, _indicesMonitorOverviewCardEntity);
        final TableInfo _existingMonitorOverviewCardEntity = TableInfo.read(db, "MonitorOverviewCardEntity");
        if (!_infoMonitorOverviewCardEntity.equals(_existingMonitorOverviewCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorOverviewCardEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorOverviewCardEntity).\n"
                  + " Expected:\n" + _infoMonitorOverviewCardEntity + "\n"
                  + " Found:\n" + _existingMonitorOverviewCardEntity);
        }
        // Nine columns, each percent value paired with a _qualifier column as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsMonitorEnergySourcesCardEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMonitorEnergySourcesCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("pvUsageInPercent_value", new TableInfo.Column("pvUsageInPercent_value", "REAL", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("pvUsageInPercent_qualifier", new TableInfo.Column("pvUsageInPercent_qualifier", "TEXT", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("batteryUsageInPercent_value", new TableInfo.Column("batteryUsageInPercent_value", "REAL", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("batteryUsageInPercent_qualifier", new TableInfo.Column("batteryUsageInPercent_qualifier", "TEXT", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("gridUsageInPercent_value", new TableInfo.Column("gridUsageInPercent_value", "REAL", true, 0, null, 1));
        _columnsMonitorEnergySourcesCardEntity.put("gridUsageInPercent_qualifier", new TableInfo.Column("gridUsageInPercent_qualifier", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorEnergySourcesCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorEnergySourcesCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorEnergySourcesCardEntity = new TableInfo("MonitorEnergySourcesCardEntity", _columnsMonitorEnergySourcesCardEntity, _foreignKeysMonitorEnergySourcesCardEntity, _indicesMonitorEnergySourcesCardEntity);
        final TableInfo _existingMonitorEnergySourcesCardEntity = TableInfo.read(db, "MonitorEnergySourcesCardEntity");
        if (!_infoMonitorEnergySourcesCardEntity.equals(_existingMonitorEnergySourcesCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorEnergySourcesCardEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorEnergySourcesCardEntity).\n"
                  + " Expected:\n" + _infoMonitorEnergySourcesCardEntity + "\n"
                  + " Found:\n" + _existingMonitorEnergySourcesCardEntity);
        }
        // Nine columns: two percent pairs with _qualifier and one generation pair with _unit.
        final HashMap<String, TableInfo.Column> _columnsMonitorPowerSourcesCardEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMonitorPowerSourcesCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("selfConsumptionInPercent_value", new TableInfo.Column("selfConsumptionInPercent_value", "REAL", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("selfConsumptionInPercent_qualifier", new TableInfo.Column("selfConsumptionInPercent_qualifier", "TEXT", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("gridFeedInInPercent_value", new TableInfo.Column("gridFeedInInPercent_value", "REAL", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("gridFeedInInPercent_qualifier", new TableInfo.Column("gridFeedInInPercent_qualifier", "TEXT", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("pvGeneration_value", new TableInfo.Column("pvGeneration_value", "REAL", true, 0, null, 1));
        _columnsMonitorPowerSourcesCardEntity.put("pvGeneration_unit", new TableInfo.Column("pvGeneration_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorPowerSourcesCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorPowerSourcesCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorPowerSourcesCardEntity = new TableInfo("MonitorPowerSourcesCardEntity", _columnsMonitorPowerSourcesCardEntity, _foreignKeysMonitorPowerSourcesCardEntity, _indicesMonitorPowerSourcesCardEntity);
        final TableInfo _existingMonitorPowerSourcesCardEntity = TableInfo.read(db, "MonitorPowerSourcesCardEntity");
        if (!_infoMonitorPowerSourcesCardEntity.equals(_existingMonitorPowerSourcesCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorPowerSourcesCardEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorPowerSourcesCardEntity).\n"
                  + " Expected:\n" + _infoMonitorPowerSourcesCardEntity + "\n"
                  + " Found:\n" + _existingMonitorPowerSourcesCardEntity);
        }
        // Ten columns, including treesToBePlanted, the one REAL column in this method that has no
        // partner unit column.
        final HashMap<String, TableInfo.Column> _columnsMonitorSavingsCardEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsMonitorSavingsCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorSavingsCardEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("treesToBePlanted", new TableInfo.Column("treesToBePlanted", "REAL", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("savedElectricityCosts_value", new TableInfo.Column("savedElectricityCosts_value", "REAL", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("savedElectricityCosts_unit", new TableInfo.Column("savedElectricityCosts_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("avoidedCo2Emissions_value", new TableInfo.Column("avoidedCo2Emissions_value", "REAL", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("avoidedCo2Emissions_unit", new TableInfo.Column("avoidedCo2Emissions_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("mileage_value", new TableInfo.Column("mileage_value", "REAL", true, 0, null, 1));
        _columnsMonitorSavingsCardEntity.put("mileage_unit", new TableInfo.Column("mileage_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorSavingsCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorSavingsCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorSavingsCardEntity = new TableInfo("MonitorSavingsCardEntity", _columnsMonitorSavingsCardEntity, _foreignKeysMonitorSavingsCardEntity, _indicesMonitorSavingsCardEntity);
        final TableInfo _existingMonitorSavingsCardEntity = TableInfo.read(db, "MonitorSavingsCardEntity");
        if (!_infoMonitorSavingsCardEntity.equals(_existingMonitorSavingsCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorSavingsCardEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorSavingsCardEntity).\n"
                  + " Expected:\n" + _infoMonitorSavingsCardEntity + "\n"
                  + " Found:\n" + _existingMonitorSavingsCardEntity);
        }
        // Seven columns, the last table checked. Tables are checked in creation order, so a
        // failure here means the fourteen earlier tables all matched.
        final HashMap<String, TableInfo.Column> _columnsMonitorWallboxCardEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMonitorWallboxCardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonitorWallboxCardEntity.put("monitorCreatorId", new TableInfo.Column("monitorCreatorId", "INTEGER", true, 0, null, 1));
        _columnsMonitorWallboxCardEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsMonitorWallboxCardEntity.put("savingsOverGasoline_value", new TableInfo.Column("savingsOverGasoline_value", "REAL", true, 0, null, 1));
        _columnsMonitorWallboxCardEntity.put("savingsOverGasoline_unit", new TableInfo.Column("savingsOverGasoline_unit", "TEXT", true, 0, null, 1));
        _columnsMonitorWallboxCardEntity.put("mileageTotal_value", new TableInfo.Column("mileageTotal_value", "REAL", true, 0, null, 1));
        _columnsMonitorWallboxCardEntity.put("mileageTotal_unit", new TableInfo.Column("mileageTotal_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorWallboxCardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorWallboxCardEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorWallboxCardEntity = new TableInfo("MonitorWallboxCardEntity", _columnsMonitorWallboxCardEntity, _foreignKeysMonitorWallboxCardEntity, _indicesMonitorWallboxCardEntity);
        final TableInfo _existingMonitorWallboxCardEntity = TableInfo.read(db, "MonitorWallboxCardEntity");
        if (!_infoMonitorWallboxCardEntity.equals(_existingMonitorWallboxCardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitorWallboxCardEntity(de.bravara.pvplus.jamitlabs.persistense.entities.monitor.MonitorWallboxCardEntity).\n"
                  + " Expected:\n" + _infoMonitorWallboxCardEntity + "\n"
                  + " Found:\n" + _existingMonitorWallboxCardEntity);
        }
        // Reached only when all fifteen comparisons matched. The message is null because only
        // failures carry one.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "11d43452fafe5169a05696126af171dc", "a72e72c5a54f89a317105c5ba4a231a3");
    // Wraps the RoomOpenHelper as the callback of the platform helper, with the context and the
    // file name taken from configuration. A null name gives an in-memory database that is lost
    // when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory in configuration builds the actual helper, so the SQLite implementation is
    // chosen by configuration rather than here. The delegate's methods run when that helper first
    // opens a connection.
    return configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
  }

  /**
   * Room calls this while setting up the database. The tracker returned is the one onOpen prepares
   * through internalInitInvalidationTracker once a connection exists.
   */
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped, since the schema has no FTS table whose content table would
    // need pairing.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are defined, so no view needs to be mapped to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are observed for changes. The list must match the tables created
    // in createAllTables, and room_master_table is not part of it.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Course","Datapoint","Statistic","IntervalEntity","StatisticAggregationEntity","Installation","DashboardCurrent","Monitor","MonitorAggregationEntity","MonitorIntervalEntity","MonitorOverviewCardEntity","MonitorEnergySourcesCardEntity","MonitorPowerSourcesCardEntity","MonitorSavingsCardEntity","MonitorWallboxCardEntity");
  }

  // Deletes all rows, then checkpoints the WAL and vacuums when no transaction is open
  @Override
  public void clearAllTables() {
    // assertNotMainThread() runs before the try; if it throws, no DELETE and no finally block runs.
    super.assertNotMainThread();
    // getWritableDatabase may itself open the file and run creation, migration and validation if
    // no connection exists yet. A schema mismatch can therefore surface here as an exception
    // before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the fifteen DELETEs all-or-nothing. If one fails,
      // setTransactionSuccessful is never reached and endTransaction rolls back every earlier
      // DELETE, so no table is left half cleared.
      super.beginTransaction();
      // DELETE FROM empties a table but leaves the AUTOINCREMENT counters SQLite keeps in
      // sqlite_sequence, so ids carry on after a clear. If the last Course row had courseId 120,
      // the next insert after a clear gets 121, not 1. Installation (TEXT key) and DashboardCurrent
      // (no AUTOINCREMENT) keep no such counter.
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `Datapoint`");
      _db.execSQL("DELETE FROM `Statistic`");
      _db.execSQL("DELETE FROM `IntervalEntity`");
      _db.execSQL("DELETE FROM `StatisticAggregationEntity`");
      _db.execSQL("DELETE FROM `Installation`");
      _db.execSQL("DELETE FROM `DashboardCurrent`");
      // Course, Statistic and Monitor are cleared in the same transaction as the tables holding
      // the *CreatorId columns. With no foreign keys declared, deleting them in any order gives
      // the same end state.
      _db.execSQL("DELETE FROM `Monitor`");
      _db.execSQL("DELETE FROM `MonitorAggregationEntity`");
      _db.execSQL("DELETE FROM `MonitorIntervalEntity`");
      _db.execSQL("DELETE FROM `MonitorOverviewCardEntity`");
      _db.execSQL("DELETE FROM `MonitorEnergySourcesCardEntity`");
      _db.execSQL("DELETE FROM `MonitorPowerSourcesCardEntity`");
      _db.execSQL("DELETE FROM `MonitorSavingsCardEntity`");
      _db.execSQL("DELETE FROM `MonitorWallboxCardEntity`");
      // If a DELETE throws, this call is skipped, but endTransaction(), the checkpoint and the VACUUM
      // step in the finally block still run.
      super.setTransactionSuccessful();
    } finally {
      // Commits if the try block reached setTransactionSuccessful, and rolls back otherwise. It
      // comes before the checkpoint and VACUUM so that both act on the committed state.
      super.endTransaction();
      // Copies the write-ahead log back into the main file. The returned cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction, so it runs only when _db.inTransaction() is
      // false. An exception thrown in this finally block replaces any exception still leaving the
      // try block.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back space freed by the DELETEs. If the caller already held an
        // outer transaction, inTransaction() is still true after endTransaction and this step is
        // skipped, while the checkpoint above still runs.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters each DAO requires
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO types the getters return, and values come from a static
    // getRequiredConverters() on the matching implementation. Room reads this map to check that
    // each converter class a DAO lists was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CourseDaoBase.class, CourseDao.getRequiredConverters());
    _typeConvertersMap.put(InstallationDaoBase.class, InstallationDao.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns quickly once the field is set, and the
   * second check under the lock stops two threads that both saw null from building two instances.
   * For example, threads A and B call at once; A builds the CourseDao and stores it, then B enters
   * the lock, sees it set and returns A's instance.
   */
  @Override
  public CourseDaoBase courseDao() {
    if (courseDao != null) {
      return courseDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created and stored the DAO
        // between the first check and this thread getting the lock.
        if(courseDao == null) {
          courseDao = new CourseDao(this);
        }
        return courseDao;
      }
    }
  }

  /**
   * Same pattern as courseDao(); settingsStore holds the SettingsDaoImpl built here. All three
   * getters lock on this, so their first creations wait on each other.
   */
  @Override
  public SettingsDao settingsDao() {
    if (settingsStore != null) {
      return settingsStore;
    } else {
      synchronized(this) {
        // The inner check follows courseDao's reasoning, so the SettingsDaoImpl created here is
        // the only one this database instance hands out.
        if(settingsStore == null) {
          settingsStore = new SettingsDaoImpl(this);
        }
        return settingsStore;
      }
    }
  }

  /**
   * Same pattern; installationStore holds the InstallationDao built here.
   */
  @Override
  public InstallationDaoBase installationDao() {
    if (installationStore != null) {
      return installationStore;
    } else {
      synchronized(this) {
        // Like the other getters, this creates at most one InstallationDao per database instance;
        // every later call returns the stored one.
        if(installationStore == null) {
          installationStore = new InstallationDao(this);
        }
        return installationStore;
      }
    }
  }

  /**
   * Same pattern; dashboardDao holds the DashboardDao_Impl built here.
   */
  @Override
  public DashboardDao dashboardDao() {
    if (dashboardDao != null) {
      return dashboardDao;
    } else {
      synchronized(this) {
        // Built at most once per database instance; later callers get the same DashboardDao_Impl
        // from the field without taking the lock.
        if(dashboardDao == null) {
          dashboardDao = new DashboardDao_Impl(this);
        }
        return dashboardDao;
      }
    }
  }
}
