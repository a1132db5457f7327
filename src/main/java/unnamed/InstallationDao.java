/*
 * Data access for the Installation table on top of AppDatabase. Two adapters bind eleven entity
 * fields to positional parameters, one for an INSERT OR ABORT statement and one for an UPDATE OR
 * ABORT statement. addItems runs the update adapter and replaceItems runs the insert adapter, each
 * inside one transaction. Three reads share one cursor-to-entity mapping. getItems hands a query
 * over all rows to androidx.room.e.c, and getSelectedItem does the same for the first selected
 * row, throwing EmptyResultSetException when there is none. getEvents passes the selected-row
 * query and the table name to androidx.room.e.a and yields null instead of throwing.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import de.bravara.pvplus.jamitlabs.persistense.AppDatabase;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstallationDao extends InstallationDaoBase {
    /**
     * Used to run the transactions and, through getDatabase, the queries inside the anonymous
     * Callables.
     */
    public final AppDatabase database;

    /**
     * Returns an empty list: every column maps directly to a String, boolean or long, so no
     * converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Built once in the constructor; its OR ABORT clause makes a constraint violation abort the
     * statement rather than replace the existing row.
     */
    public final EntityInsertionAdapter<InstallationEntity> insertionAdapter;

    /**
     * Built once in the constructor; its statement finds the target row by installationId.
     */
    public final EntityDeletionOrUpdateAdapter<InstallationEntity> updateAdapter;

    public InstallationDao(final AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InstallationEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Installation` (`installationId`,`controlUnitNumber`,`caseNumber`,`street`,`houseNumber`,`postalCode`,`city`,`timeZone`,`wallboxIds`,`isSelected`,`lastRefreshDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameters 1 to 9 are the nullable string columns, in the same order as the column
            // list in createQuery. A null field is bound as SQL NULL, not as an empty string.
            @Override
            public void bind(final SupportSQLiteStatement statement, final InstallationEntity entity) {
                if (entity.getInstallationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getInstallationId());
                }
                if (entity.getControlUnitNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getControlUnitNumber());
                }
                if (entity.getCaseNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCaseNumber());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStreet());
                }
                if (entity.getHouseNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getHouseNumber());
                }
                if (entity.getPostalCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPostalCode());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCity());
                }
                if (entity.getTimeZone() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTimeZone());
                }
                if (entity.getWallboxIds() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getWallboxIds());
                }
                // The boolean is stored as 1 or 0; the read paths turn it back into a boolean by
                // testing for a nonzero value.
                final int tmp = entity.isSelected() ? 1 : 0;
                statement.bindLong(10, tmp);
                // lastRefreshDate is a primitive long, so it is bound directly with no null
                // branch.
                statement.bindLong(11, entity.getLastRefreshDate());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InstallationEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Installation` SET `installationId` = ?,`controlUnitNumber` = ?,`caseNumber` = ?,`street` = ?,`houseNumber` = ?,`postalCode` = ?,`city` = ?,`timeZone` = ?,`wallboxIds` = ?,`isSelected` = ?,`lastRefreshDate` = ? WHERE `installationId` = ?";
            }

            // Binds the eleven SET values in the same positions as the insert adapter, then binds
            // installationId again as parameter 12 for the WHERE clause.
            @Override
            public void bind(final SupportSQLiteStatement statement, final InstallationEntity entity) {
                if (entity.getInstallationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getInstallationId());
                }
                if (entity.getControlUnitNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getControlUnitNumber());
                }
                if (entity.getCaseNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCaseNumber());
                }
                if (entity.getStreet() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStreet());
                }
                if (entity.getHouseNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getHouseNumber());
                }
                if (entity.getPostalCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPostalCode());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCity());
                }
                if (entity.getTimeZone() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTimeZone());
                }
                if (entity.getWallboxIds() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getWallboxIds());
                }
                final int tmp = entity.isSelected() ? 1 : 0;
                statement.bindLong(10, tmp);
                statement.bindLong(11, entity.getLastRefreshDate());
                // Key for the WHERE clause
                if (entity.getInstallationId() == null) {
                    // In SQL, `= NULL` is never true, so an entity with a null installationId
                    // updates no row.
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getInstallationId());
                }
            }
        };
    }

    /**
     * Static accessor that the anonymous Callables use to reach the enclosing DAO's database.
     */
    public static AppDatabase getDatabase(InstallationDao dao) {
        return dao.database;
    }

    /**
     * Updates each entity's row by installationId; an entity with no matching row changes nothing
     * and is not inserted.
     */
    @Override
    public void addItems(final List<InstallationEntity> entities) {
        // Room's check runs before the transaction is opened on the calling thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any update throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls back every update made in this call. For example, with three
            // entities where the second fails, none of them are kept.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts each entity as a new row, with no update step.
     */
    @Override
    public void replaceItems(final List<InstallationEntity> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If one insert aborts, the exception skips setTransactionSuccessful, so
            // endTransaction rolls back the inserts this call already made.
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads every Installation row, in the order SQLite returns them, since the query has no ORDER
     * BY.
     */
    @Override
    public Single<List<InstallationEntity>> getItems() {
        final String _sql = "SELECT * FROM Installation";
        // Acquired with zero bind arguments. It is released only in the Callable's finalize, not
        // at the end of call, so call can run the same query more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable is handed to androidx.room.e.c, and its return value is returned as this
        // method's Single.
        return androidx.room.e.c(new Callable<List<InstallationEntity>>() {
            // Each call opens a new cursor and maps every row to a new InstallationEntity.
            @Override
            public List<InstallationEntity> call() throws Exception {
                // Queries through the owning DAO's database via the static accessor.
                final Cursor _cursor = DBUtil.query(InstallationDao.getDatabase(InstallationDao.this), _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop; a missing
                    // column makes the lookup fail before any row is read.
                    final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
                    final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
                    final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfWallboxIds = CursorUtil.getColumnIndexOrThrow(_cursor, "wallboxIds");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfLastRefreshDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefreshDate");
                    // The list is presized to the cursor's row count; an empty table gives an
                    // empty list, not an error.
                    final List<InstallationEntity> _result = new ArrayList<InstallationEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false when the rows run out.
                    while (_cursor.moveToNext()) {
                        final InstallationEntity _item;
                        final String _tmpInstallationId;
                        // The isNull check keeps SQL NULL as a Java null instead of reading it as
                        // a string.
                        if (_cursor.isNull(_cursorIndexOfInstallationId)) {
                            _tmpInstallationId = null;
                        } else {
                            _tmpInstallationId = _cursor.getString(_cursorIndexOfInstallationId);
                        }
                        final String _tmpControlUnitNumber;
                        if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
                            _tmpControlUnitNumber = null;
                        } else {
                            _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
                        }
                        final String _tmpCaseNumber;
                        if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
                            _tmpCaseNumber = null;
                        } else {
                            _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
                        }
                        final String _tmpStreet;
                        if (_cursor.isNull(_cursorIndexOfStreet)) {
                            _tmpStreet = null;
                        } else {
                            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                        }
                        final String _tmpHouseNumber;
                        if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
                            _tmpHouseNumber = null;
                        } else {
                            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
                        }
                        final String _tmpPostalCode;
                        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpWallboxIds;
                        if (_cursor.isNull(_cursorIndexOfWallboxIds)) {
                            _tmpWallboxIds = null;
                        } else {
                            _tmpWallboxIds = _cursor.getString(_cursorIndexOfWallboxIds);
                        }
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        // Any nonzero value counts as selected: 1 gives true, 0 gives false, and 2
                        // would also give true.
                        _tmpIsSelected = _tmp != 0;
                        final long _tmpLastRefreshDate;
                        _tmpLastRefreshDate = _cursor.getLong(_cursorIndexOfLastRefreshDate);
                        _item = new InstallationEntity(_tmpInstallationId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpTimeZone,_tmpWallboxIds,_tmpIsSelected,_tmpLastRefreshDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or the mapping throws.
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this Callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads the row whose isSelected is 1; if several rows match, only the first one SQLite
     * returns is used, since the query has no ORDER BY.
     */
    @Override
    public Single<InstallationEntity> getSelectedItem() {
        final String _sql = "SELECT * FROM Installation WHERE isSelected == 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable is handed to androidx.room.e.c, and its return value is returned as this
        // method's Single.
        return androidx.room.e.c(new Callable<InstallationEntity>() {
            @Override
            public InstallationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(InstallationDao.getDatabase(InstallationDao.this), _statement, false, null);
                try {
                    final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
                    final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
                    final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfWallboxIds = CursorUtil.getColumnIndexOrThrow(_cursor, "wallboxIds");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfLastRefreshDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefreshDate");
                    final InstallationEntity _result;
                    // moveToFirst returns false on an empty result, which leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpInstallationId;
                        if (_cursor.isNull(_cursorIndexOfInstallationId)) {
                            _tmpInstallationId = null;
                        } else {
                            _tmpInstallationId = _cursor.getString(_cursorIndexOfInstallationId);
                        }
                        final String _tmpControlUnitNumber;
                        if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
                            _tmpControlUnitNumber = null;
                        } else {
                            _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
                        }
                        final String _tmpCaseNumber;
                        if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
                            _tmpCaseNumber = null;
                        } else {
                            _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
                        }
                        final String _tmpStreet;
                        if (_cursor.isNull(_cursorIndexOfStreet)) {
                            _tmpStreet = null;
                        } else {
                            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                        }
                        final String _tmpHouseNumber;
                        if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
                            _tmpHouseNumber = null;
                        } else {
                            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
                        }
                        final String _tmpPostalCode;
                        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpWallboxIds;
                        if (_cursor.isNull(_cursorIndexOfWallboxIds)) {
                            _tmpWallboxIds = null;
                        } else {
                            _tmpWallboxIds = _cursor.getString(_cursorIndexOfWallboxIds);
                        }
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final long _tmpLastRefreshDate;
                        _tmpLastRefreshDate = _cursor.getLong(_cursorIndexOfLastRefreshDate);
                        _result = new InstallationEntity(_tmpInstallationId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpTimeZone,_tmpWallboxIds,_tmpIsSelected,_tmpLastRefreshDate);
                    } else {
                        _result = null;
                    }
                    // When no row is selected, an EmptyResultSetException naming the SQL is thrown
                    // out of call instead of returning null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on both the normal path and the exception path.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same selected-row query and mapping as getSelectedItem, but without the empty-result
     * exception.
     */
    @Override
    public Flowable<InstallationEntity> getEvents() {
        final String _sql = "SELECT * FROM Installation WHERE isSelected == 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passes the database, the value false, the table name Installation and the Callable to
        // androidx.room.e.a, and returns its result as the Flowable.
        return androidx.room.e.a(database, false, new String[]{"Installation"}, new Callable<InstallationEntity>() {
            @Override
            public InstallationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(InstallationDao.getDatabase(InstallationDao.this), _statement, false, null);
                try {
                    final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
                    final int _cursorIndexOfControlUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlUnitNumber");
                    final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
                    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfWallboxIds = CursorUtil.getColumnIndexOrThrow(_cursor, "wallboxIds");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfLastRefreshDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefreshDate");
                    final InstallationEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpInstallationId;
                        if (_cursor.isNull(_cursorIndexOfInstallationId)) {
                            _tmpInstallationId = null;
                        } else {
                            _tmpInstallationId = _cursor.getString(_cursorIndexOfInstallationId);
                        }
                        final String _tmpControlUnitNumber;
                        if (_cursor.isNull(_cursorIndexOfControlUnitNumber)) {
                            _tmpControlUnitNumber = null;
                        } else {
                            _tmpControlUnitNumber = _cursor.getString(_cursorIndexOfControlUnitNumber);
                        }
                        final String _tmpCaseNumber;
                        if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
                            _tmpCaseNumber = null;
                        } else {
                            _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
                        }
                        final String _tmpStreet;
                        if (_cursor.isNull(_cursorIndexOfStreet)) {
                            _tmpStreet = null;
                        } else {
                            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                        }
                        final String _tmpHouseNumber;
                        if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
                            _tmpHouseNumber = null;
                        } else {
                            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
                        }
                        final String _tmpPostalCode;
                        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpWallboxIds;
                        if (_cursor.isNull(_cursorIndexOfWallboxIds)) {
                            _tmpWallboxIds = null;
                        } else {
                            _tmpWallboxIds = _cursor.getString(_cursorIndexOfWallboxIds);
                        }
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final long _tmpLastRefreshDate;
                        _tmpLastRefreshDate = _cursor.getLong(_cursorIndexOfLastRefreshDate);
                        _result = new InstallationEntity(_tmpInstallationId,_tmpControlUnitNumber,_tmpCaseNumber,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCity,_tmpTimeZone,_tmpWallboxIds,_tmpIsSelected,_tmpLastRefreshDate);
                    } else {
                        // With no selected row, call returns null rather than throwing as
                        // getSelectedItem does.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether the mapping succeeds or throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled statement only when this Callable is finalized, so every
                // call made before then reuses it.
                _statement.release();
            }
        });
    }
}
