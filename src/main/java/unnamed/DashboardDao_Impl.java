/*
 * Implements the DAO's single insert by writing one DashboardCurrentEntity into eighteen columns
 * inside a transaction. The constructor builds an insertion adapter whose query and bind method
 * fix the column order. insert wraps the adapter call so the row is written atomically. Power
 * values go through bindValue, which fills a value column and the unit column after it.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Data access for the DashboardCurrent table. Each EnergyValue is stored as a value and a unit
 * column, the autarchy as a value and a qualifier column.
 */
public final class DashboardDao_Impl extends DashboardDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<DashboardCurrentEntity> insertionAdapter;

    /**
     * The table needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DashboardDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DashboardCurrentEntity>(database) {
            @Override
            public String createQuery() {
                // There is only ever the row with id 1, so a new one replaces it.
                return "INSERT OR REPLACE INTO `DashboardCurrent` (`id`,`timestamp`,`autarchy_value`,`autarchy_qualifier`,`generation_value`,`generation_unit`,`batteryCharging_value`,`batteryCharging_unit`,`consumption_value`,`consumption_unit`,`batteryLevel_value`,`batteryLevel_unit`,`fromGrid_value`,`fromGrid_unit`,`toGrid_value`,`toGrid_unit`,`wallbox_value`,`wallbox_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DashboardCurrentEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindDouble(3, entity.getAutarchy().getValue());
                final String qualifier = entity.getAutarchy().getQualifier();
                // A missing qualifier is stored as "%" rather than bound as null, so column 4
                // always receives a string.
                statement.bindString(4, qualifier == null ? "%" : qualifier);
                // Each call fills two columns: generation takes 5 and 6, and wallbox at 17 takes
                // the last two, 17 and 18, matching the eighteen placeholders.
                bindValue(statement, 5, entity.getGeneration());
                bindValue(statement, 7, entity.getBatteryCharging());
                bindValue(statement, 9, entity.getConsumption());
                bindValue(statement, 11, entity.getBatteryLevel());
                bindValue(statement, 13, entity.getFromGrid());
                bindValue(statement, 15, entity.getToGrid());
                bindValue(statement, 17, entity.getWallbox());
            }
        };
    }

    /**
     * Binds the value at index and its unit at index + 1.
     */
    public static void bindValue(final SupportSQLiteStatement statement, final int index, final EnergyValue value) {
        statement.bindDouble(index, value.getValue());
        // The unit column holds the unit's qualifier string.
        statement.bindString(index + 1, value.getUnit().getQualifier());
    }

    @Override
    public void insert(final DashboardCurrentEntity entity) {
        // Rejects being called inside a coroutine-based Room transaction, which this blocking
        // write cannot take part in.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful above was not reached, as when the insert throws, ending
            // the transaction rolls the row back.
            database.endTransaction();
        }
    }
}
