/*
 * Stores Course and Datapoint rows in SQLite through Room statement adapters and cursor reads, and
 * loads a course together with its datapoints. Six adapters, built once in the constructor, hold
 * the insert, delete and update statements. Each adapter binds an entity's fields to numbered
 * placeholders, converting the period with periodConverter and every unit with unitConverter. The
 * reads run a course query, collect the course ids as keys of a LongSparseArray of empty lists,
 * let loadDatapoints fill those lists with a keyed IN query, and pair the first course row with
 * its list. Every public write opens its own transaction and ends it in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import de.bravara.pvplus.jamitlabs.persistense.AppDatabase;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete subclass of CourseDaoBase. It supplies the SQL behind the overridden query and write
 * methods. It also wraps the base-class saveCourse and syncCourse in a transaction and returns
 * what the base method returns.
 */
public final class CourseDao extends CourseDaoBase {

    /**
     * Room database that every adapter, query and transaction in this class runs against. Each
     * beginTransaction on it is paired with an endTransaction in a finally block, so an exception
     * never leaves a transaction open.
     */
    public final AppDatabase database;
    /**
     * Inserts Course rows. The bound values are parameters 1 to 5, in the order of the INSERT
     * column list, so reordering that list means renumbering its bind method.
     */
    public final EntityInsertionAdapter<Course> courseInsertionAdapter;
    /**
     * Inserts Datapoint rows, flattening the measurement and the aggregations into 35 columns.
     * Positions 4 to 17 hold seven measurement value/unit pairs and positions 18 to 35 hold nine
     * aggregation pairs.
     */
    public final EntityInsertionAdapter<Datapoint> datapointInsertionAdapter;
    /**
     * Deletes one Course row, matched by courseId alone; the other fields of the entity passed in
     * are not looked at.
     */
    public final EntityDeletionOrUpdateAdapter<Course> courseDeletionAdapter;
    /**
     * Deletes one Datapoint row, matched by its id alone.
     */
    public final EntityDeletionOrUpdateAdapter<Datapoint> datapointDeletionAdapter;
    /**
     * Rewrites all five Course columns of the row whose courseId equals the entity's courseId.
     */
    public final EntityDeletionOrUpdateAdapter<Course> courseUpdateAdapter;
    /**
     * Rewrites all 35 Datapoint columns of the row whose id equals the entity's id. It uses the
     * same flattening and NULL rules as the insertion adapter.
     */
    public final EntityDeletionOrUpdateAdapter<Datapoint> datapointUpdateAdapter;
    /**
     * Converts the Course period to and from the text in the period column. Both adapters that
     * write courses and both period queries use this one instance, so the stored form and the
     * searched form match.
     */
    public final TimeperiodMapper periodConverter = new TimeperiodMapper();
    /**
     * Converts units to and from their stored text. Writing uses powerUnitQualifier for
     * measurement units and energyUnitQualifier for aggregation units. Reading uses parsePowerUnit
     * and parseEnergyUnit.
     */
    public final UnitParser unitConverter = new UnitParser();

    /**
     * Builds each statement adapter once. The anonymous adapters read periodConverter and
     * unitConverter from this instance. Those fields are set by their initializers before this
     * constructor body runs.
     */
    public CourseDao(AppDatabase database) {
        this.database = database;
        this.courseInsertionAdapter = new EntityInsertionAdapter<Course>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing or skipping the row. nullif(?, 0) stores NULL where the
                // bound id is 0.
                return "INSERT OR ABORT INTO `Course` (`courseId`,`timestamp`,`period`,`updatedAt`,`installationId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Course value) {
                // An id of 0 reaches the table as NULL through nullif in the SQL, so a Course
                // built without an id is inserted without an explicit key; any other id is stored
                // as given.
                statement.bindLong(1, value.getCourseId());
                statement.bindLong(2, value.getTimestamp());
                // A null qualifier from the converter is bound as SQL NULL, because bindString is
                // only used for non-null text.
                String tmp = periodConverter.toQualifier(value.getPeriod());

                if (tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp);
                }
                // updatedAt and timestamp are primitive longs bound as they are, so they can never
                // be NULL in a written row.
                statement.bindLong(4, value.getUpdatedAt());
                // A missing installationId is stored as NULL. The period queries compare it with
                // =, so such a course is never found by them.
                if (value.getInstallationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getInstallationId());
                }
            }
        };

        // Each of the sixteen groups below binds one value/unit or value/qualifier pair, or two
        // NULLs when the part is absent. This keeps every placeholder from 4 to 35 bound on every
        // path.
        this.datapointInsertionAdapter = new EntityInsertionAdapter<Datapoint>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) on the id works as in the Course insert. The 35 columns must stay
                // in the same order as the bind positions below and as the reads in
                // loadDatapoints.
                return "INSERT OR ABORT INTO `Datapoint` (`id`,`courseCreatorId`,`timestamp`,`measurement_generation_value`,`measurement_generation_unit`,`measurement_consumption_value`,`measurement_consumption_unit`,`measurement_fromGrid_value`,`measurement_fromGrid_unit`,`measurement_toGrid_value`,`measurement_toGrid_unit`,`measurement_batteryCharging_value`,`measurement_batteryCharging_unit`,`measurement_batteryUsage_value`,`measurement_batteryUsage_unit`,`measurement_batteryValue_value`,`measurement_batteryValue_qualifier`,`aggregation_generation_value`,`aggregation_generation_unit`,`aggregation_consumption_value`,`aggregation_consumption_unit`,`aggregation_batteryCharging_value`,`aggregation_batteryCharging_unit`,`aggregation_batteryUsage_value`,`aggregation_batteryUsage_unit`,`aggregation_batteryValue_value`,`aggregation_batteryValue_qualifier`,`aggregation_toGrid_value`,`aggregation_toGrid_unit`,`aggregation_fromGrid_value`,`aggregation_fromGrid_unit`,`aggregation_autarchy_value`,`aggregation_autarchy_qualifier`,`aggregation_selfConsumptionvalue`,`aggregation_selfConsumptionqualifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Datapoint value) {
                // An id of 0 becomes NULL through nullif in the SQL, so a new datapoint needs no
                // explicit key.
                statement.bindLong(1, value.getId());
                // courseCreatorId is the column that loadDatapoints filters on, so it ties the
                // datapoint to the course it is listed under.
                statement.bindLong(2, value.getCourseCreatorId());
                statement.bindLong(3, value.getTimestamp());
                // The measurement fills positions 4 to 17 as seven pairs: generation, consumption,
                // fromGrid, toGrid, batteryCharging, batteryUsage and batteryValue.
                MeasuringPoint point = value.getMeasurement();
                if (point != null) {
                    EnergyValue energyValue = point.getGeneration();
                    if (energyValue != null) {
                        // The value is a double stored even when its unit converts to null. A
                        // value with no unit therefore still reads back as an EnergyValue.
                        statement.bindDouble(4, energyValue.getValue());
                        // Measurement units go through the power-unit mapping, while the
                        // aggregation block below uses energyUnitQualifier. A null result leaves
                        // only the unit column NULL.
                        String tmp = unitConverter.powerUnitQualifier(energyValue.getUnit());

                        if (tmp != null) {
                            statement.bindString(5, tmp);
                        } else {
                            statement.bindNull(5);
                        }

                    } else {
                        // Both columns are NULL when the part is absent. loadDatapoints treats
                        // exactly this pair of NULLs as a missing value and reads it back as null.
                        statement.bindNull(4);
                        statement.bindNull(5);
                    }

                    // Positions 6 and 7 hold the consumption pair. Example: a measurement with
                    // only generation 2.5 binds 4 and 5 and leaves 6 to 17 NULL, and on reading
                    // only the generation part is non-null.
                    EnergyValue consumption = point.getConsumption();
                    if (consumption != null) {
                        statement.bindDouble(6, consumption.getValue());
                        String tmp_2 = unitConverter.powerUnitQualifier(consumption.getUnit());

                        if (tmp_2 != null) {
                            statement.bindString(7, tmp_2);
                        } else {
                            statement.bindNull(7);
                        }
                    } else {
                        statement.bindNull(6);
                        statement.bindNull(7);
                    }

                    // Positions 8 and 9 hold fromGrid; fromGrid comes before toGrid in the
                    // measurement block, while the aggregation block stores toGrid first.
                    EnergyValue fromGrid = point.getFromGrid();

                    if (fromGrid != null) {
                        statement.bindDouble(8, fromGrid.getValue());
                        String tmp_3 = unitConverter.powerUnitQualifier(fromGrid.getUnit());

                        if (tmp_3 != null) {
                            statement.bindString(9, tmp_3);
                        } else {
                            statement.bindNull(9);
                        }
                    } else {
                        statement.bindNull(8);
                        statement.bindNull(9);
                    }

                    // Positions 10 and 11 hold toGrid with its power-unit qualifier.
                    EnergyValue toGrid = point.getToGrid();

                    if (toGrid != null) {
                        statement.bindDouble(10, toGrid.getValue());
                        String temp5 = unitConverter.powerUnitQualifier(toGrid.getUnit());

                        if (temp5 != null) {
                            statement.bindString(11, temp5);
                        } else {
                            statement.bindNull(11);
                        }
                    } else {
                        statement.bindNull(10);
                        statement.bindNull(11);
                    }

                    // Positions 12 and 13 hold batteryCharging.
                    EnergyValue batteryCharging = point.getBatteryCharging();

                    if (batteryCharging != null) {

                        statement.bindDouble(12, batteryCharging.getValue());
                        String tmp6 = unitConverter.powerUnitQualifier(batteryCharging.getUnit());

                        if (tmp6 != null) {
                            statement.bindString(13, tmp6);
                        } else {
                            statement.bindNull(13);
                        }
                    } else {
                        statement.bindNull(12);
                        statement.bindNull(13);
                    }

                    // Positions 14 and 15 hold batteryUsage, the last EnergyValue of the
                    // measurement.
                    EnergyValue batteryUsage = point.getBatteryUsage();

                    if (batteryUsage != null) {

                        statement.bindDouble(14, batteryUsage.getValue());
                        String tmp7 = unitConverter.powerUnitQualifier(batteryUsage.getUnit());

                        if (tmp7 != null) {
                            statement.bindString(15, tmp7);
                        } else {
                            statement.bindNull(15);
                        }
                    } else {
                        statement.bindNull(14);
                        statement.bindNull(15);
                    }

                    // batteryValue is an Autarchy, not an EnergyValue. Its qualifier is a plain
                    // string that is stored without any unit conversion.
                    Autarchy batteryValue = point.getBatteryValue();

                    if (batteryValue != null) {

                        statement.bindDouble(16, batteryValue.getValue());

                        // The qualifier is written as it is. A null qualifier leaves only position
                        // 17 NULL, and the value at 16 is kept.
                        if (batteryValue.getQualifier() != null) {
                            statement.bindString(17, batteryValue.getQualifier());
                        } else {
                            statement.bindNull(17);
                        }

                    } else {
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }

                } else {
                    // Without a measurement, all 14 positions from 4 to 17 are bound NULL. This is
                    // the all-NULL state that loadDatapoints reads back as a null MeasuringPoint.
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }

                // The aggregations fill positions 18 to 35 as nine pairs: generation, consumption,
                // batteryCharging, batteryUsage, batteryValue, toGrid, fromGrid, autarchy and
                // selfConsumption.
                Aggregations aggregations = value.getAggregations();
                if (aggregations != null) {

                    AggregatedValue aggregationGeneration = aggregations.getGeneration();
                    if (aggregationGeneration != null) {

                        statement.bindDouble(18, aggregationGeneration.getValue());
                        // Aggregated values use energy units, so this goes through
                        // energyUnitQualifier rather than the power mapping of the measurement
                        // block.
                        String aggregation = unitConverter.energyUnitQualifier(aggregationGeneration.getUnit());

                        if (aggregation != null) {
                            statement.bindString(19, aggregation);
                        } else {
                            statement.bindNull(19);
                        }
                    } else {
                        statement.bindNull(18);
                        statement.bindNull(19);
                    }

                    // Positions 20 and 21 hold the aggregated consumption pair.
                    AggregatedValue aggregatedValueConsumption = aggregations.getConsumption();
                    if (aggregatedValueConsumption != null) {

                        statement.bindDouble(20, aggregatedValueConsumption.getValue());
                        String aggregationConsumption = unitConverter.energyUnitQualifier(aggregatedValueConsumption.getUnit());

                        if (aggregationConsumption != null) {
                            statement.bindString(21, aggregationConsumption);
                        } else {
                            statement.bindNull(21);
                        }
                    } else {
                        statement.bindNull(20);
                        statement.bindNull(21);
                    }

                    // Positions 22 and 23 hold the aggregated batteryCharging pair.
                    AggregatedValue aggregatedValueBatteryCharging = aggregations.getBatteryCharging();

                    if (aggregatedValueBatteryCharging != null) {

                        statement.bindDouble(22, aggregatedValueBatteryCharging.getValue());
                        String aggregationBatteryCharging = unitConverter.energyUnitQualifier(aggregatedValueBatteryCharging.getUnit());

                        if (aggregationBatteryCharging != null) {
                            statement.bindString(23, aggregationBatteryCharging);
                        } else {
                            statement.bindNull(23);
                        }
                    } else {
                        statement.bindNull(22);
                        statement.bindNull(23);
                    }

                    // Positions 24 and 25 hold the aggregated batteryUsage pair.
                    AggregatedValue aggregatedValueBatteryUsage = aggregations.getBatteryUsage();

                    if (aggregatedValueBatteryUsage != null) {

                        statement.bindDouble(24, aggregatedValueBatteryUsage.getValue());

                        String aggregationBatteryUsage = unitConverter.energyUnitQualifier(aggregatedValueBatteryUsage.getUnit());

                        if (aggregationBatteryUsage != null) {
                            statement.bindString(25, aggregationBatteryUsage);
                        } else {
                            statement.bindNull(25);
                        }
                    } else {
                        statement.bindNull(24);
                        statement.bindNull(25);
                    }

                    // Positions 26 and 27 hold the aggregated battery value. It is an Autarchy, so
                    // its qualifier is stored as raw text.
                    Autarchy autarchyBatteryValue = aggregations.getBatteryValue();

                    if (autarchyBatteryValue != null) {

                        statement.bindDouble(26, autarchyBatteryValue.getValue());
                        if (autarchyBatteryValue.getQualifier() != null) {
                            statement.bindString(27, autarchyBatteryValue.getQualifier());
                        } else {
                            statement.bindNull(27);
                        }
                    } else {
                        statement.bindNull(26);
                        statement.bindNull(27);
                    }

                    // Positions 28 and 29 hold toGrid. In this block toGrid precedes fromGrid, the
                    // reverse of the measurement order.
                    AggregatedValue aggregatedValueToGrid = aggregations.getToGrid();

                    if (aggregatedValueToGrid != null) {

                        statement.bindDouble(28, aggregatedValueToGrid.getValue());

                        String aggregatedValueToGridUnit = unitConverter.energyUnitQualifier(aggregatedValueToGrid.getUnit());

                        if (aggregatedValueToGridUnit != null) {
                            statement.bindString(29, aggregatedValueToGridUnit);
                        } else {
                            statement.bindNull(29);
                        }
                    } else {
                        statement.bindNull(28);
                        statement.bindNull(29);
                    }

                    // Positions 30 and 31 hold fromGrid.
                    AggregatedValue aggregatedValueFromGrid = aggregations.getFromGrid();

                    if (aggregatedValueFromGrid != null) {

                        statement.bindDouble(30, aggregatedValueFromGrid.getValue());

                        String aggregatedValueFromGridString = unitConverter.energyUnitQualifier(aggregatedValueFromGrid.getUnit());

                        if (aggregatedValueFromGridString != null) {
                            statement.bindString(31, aggregatedValueFromGridString);
                        } else {
                            statement.bindNull(31);
                        }
                    } else {
                        statement.bindNull(30);
                        statement.bindNull(31);
                    }
                    // Positions 32 and 33 hold the autarchy value and its raw qualifier.
                    Autarchy autarchy = aggregations.getAutarchy();

                    if (autarchy != null) {

                        statement.bindDouble(32, autarchy.getValue());

                        if (autarchy.getQualifier() != null) {
                            statement.bindString(33, autarchy.getQualifier());
                        } else statement.bindNull(33);

                    } else {
                        statement.bindNull(32);
                        statement.bindNull(33);
                    }

                    // Positions 34 and 35 hold selfConsumption. Here the NULL for 35 is not bound
                    // inside each branch; the single bindNull(35) at the end of the method covers
                    // it.
                    Autarchy aggregatedSelfConsumption = aggregations.getSelfConsumption();

                    if (aggregatedSelfConsumption != null) {

                        statement.bindDouble(34, aggregatedSelfConsumption.getValue());

                        if (aggregatedSelfConsumption.getQualifier() != null) {
                            statement.bindString(35, aggregatedSelfConsumption.getQualifier());
                            // This return skips the trailing bindNull(35). Every path that binds
                            // no string to 35 falls through to that line: a null qualifier, a
                            // missing selfConsumption and missing aggregations.
                            return;
                        }
                    } else {
                        // Only position 34 is NULLed here; position 35 is set by the bindNull
                        // after the outer block.
                        statement.bindNull(34);
                    }
                } else {
                    // Without aggregations, positions 18 to 34 are NULLed here and position 35 by
                    // the line after this block, giving the all-NULL state read back as null
                    // Aggregations.
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                }

                // Reached on every path except a non-null selfConsumption qualifier. It leaves
                // position 35 NULL.
                statement.bindNull(35);
            }
        };

        // Room fills the single parameter from the entity through bind below.
        this.courseDeletionAdapter = new EntityDeletionOrUpdateAdapter<Course>(database) {
            @Override
            public String createQuery() {
                // Matches on courseId only. Datapoint rows whose courseCreatorId holds this id are
                // not touched by this statement.
                return "DELETE FROM `Course` WHERE `courseId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Course value) {
                // Only the key is bound, so an entity carrying just the right courseId is enough
                // to delete the row.
                statement.bindLong(1, value.getCourseId());
            }
        };

        this.datapointDeletionAdapter = new EntityDeletionOrUpdateAdapter<Datapoint>(database) {
            @Override
            public String createQuery() {
                // Matches on the Datapoint id only.
                return "DELETE FROM `Datapoint` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Datapoint value) {
                // Binds the key; the measurement and aggregation fields play no part in a delete.
                statement.bindLong(1, value.getId());
            }
        };

        // Updates go through this adapter from updateCourse. It binds six parameters: five SET
        // values and the WHERE key.
        this.courseUpdateAdapter = new EntityDeletionOrUpdateAdapter<Course>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT fails the statement on a constraint conflict. An entity whose
                // courseId matches no row updates nothing and raises no error from the SQL.
                return "UPDATE OR ABORT `Course` SET `courseId` = ?,`timestamp` = ?,`period` = ?,`updatedAt` = ?,`installationId` = ? WHERE `courseId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Course value) {
                // Parameters 1 to 5 follow the same order and NULL rules as the Course insert,
                // except that courseId is bound as it is, with no nullif.
                statement.bindLong(1, value.getCourseId());

                statement.bindLong(2, value.getTimestamp());

                String tmp = periodConverter.toQualifier(value.getPeriod());

                if (tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp);
                }

                statement.bindLong(4, value.getUpdatedAt());

                if (value.getInstallationId() == null) {
                    statement.bindNull(5);
                } else statement.bindString(5, value.getInstallationId());

                // Parameter 6 fills the WHERE clause with the same courseId as parameter 1. The
                // row is therefore found by its current key, and the key is rewritten to its own
                // value.
                statement.bindLong(6, value.getCourseId());

            }

        };

        // This adapter mirrors the Datapoint insertion adapter, binding positions 1 to 35 the same
        // way and adding the WHERE id at 36.
        this.datapointUpdateAdapter = new EntityDeletionOrUpdateAdapter<Datapoint>(database) {
            @Override
            public String createQuery() {
                // Same 35 columns in the same order as the insert, here as SET assignments,
                // followed by the WHERE id parameter.
                return "UPDATE OR ABORT `Datapoint` SET `id` = ?,`courseCreatorId` = ?,`timestamp` = ?,`measurement_generation_value` = ?,`measurement_generation_unit` = ?,`measurement_consumption_value` = ?,`measurement_consumption_unit` = ?,`measurement_fromGrid_value` = ?,`measurement_fromGrid_unit` = ?,`measurement_toGrid_value` = ?,`measurement_toGrid_unit` = ?,`measurement_batteryCharging_value` = ?,`measurement_batteryCharging_unit` = ?,`measurement_batteryUsage_value` = ?,`measurement_batteryUsage_unit` = ?,`measurement_batteryValue_value` = ?,`measurement_batteryValue_qualifier` = ?,`aggregation_generation_value` = ?,`aggregation_generation_unit` = ?,`aggregation_consumption_value` = ?,`aggregation_consumption_unit` = ?,`aggregation_batteryCharging_value` = ?,`aggregation_batteryCharging_unit` = ?,`aggregation_batteryUsage_value` = ?,`aggregation_batteryUsage_unit` = ?,`aggregation_batteryValue_value` = ?,`aggregation_batteryValue_qualifier` = ?,`aggregation_toGrid_value` = ?,`aggregation_toGrid_unit` = ?,`aggregation_fromGrid_value` = ?,`aggregation_fromGrid_unit` = ?,`aggregation_autarchy_value` = ?,`aggregation_autarchy_qualifier` = ?,`aggregation_selfConsumptionvalue` = ?,`aggregation_selfConsumptionqualifier` = ? WHERE `id` = ?";

            }

            @Override
            public void bind(SupportSQLiteStatement statement, Datapoint value) {
                // The id is bound without nullif, so position 1 and position 36 carry the same
                // value and the key stays as it is.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getCourseCreatorId());
                statement.bindLong(3, value.getTimestamp());

                // Measurement positions 4 to 17 are bound as in the insertion adapter: seven
                // pairs, with two NULLs for each missing part.
                MeasuringPoint point = value.getMeasurement();

                if (point != null) {
                    EnergyValue energyValue_measurementMeasurement = point.getGeneration();

                    if (energyValue_measurementMeasurement != null) {
                        statement.bindDouble(4, energyValue_measurementMeasurement.getValue());

                        // The same power-unit mapping as on insert, so an updated row reads back
                        // through parsePowerUnit like an inserted one.
                        String tmp = unitConverter.powerUnitQualifier(energyValue_measurementMeasurement.getUnit());

                        if (tmp != null) {
                            statement.bindString(5, tmp);
                        } else statement.bindNull(5);

                    } else {
                        statement.bindNull(4);
                        statement.bindNull(5);
                    }

                    EnergyValue energyValueConsumption = point.getConsumption();

                    if (energyValueConsumption != null) {
                        statement.bindDouble(6, energyValueConsumption.getValue());

                        String tmp = unitConverter.powerUnitQualifier(energyValueConsumption.getUnit());

                        if (tmp != null) {
                            statement.bindString(7, tmp);
                        } else statement.bindNull(7);

                    } else {
                        statement.bindNull(6);
                        statement.bindNull(7);
                    }

                    EnergyValue fromGrid = point.getFromGrid();

                    if (fromGrid != null) {
                        statement.bindDouble(8, fromGrid.getValue());

                        String tmp = unitConverter.powerUnitQualifier(fromGrid.getUnit());

                        if (tmp != null) {
                            statement.bindString(9, tmp);
                        } else statement.bindNull(9);


                    } else {
                        statement.bindNull(8);
                        statement.bindNull(9);
                    }

                    EnergyValue toGrid = point.getToGrid();

                    if (toGrid != null) {
                        statement.bindDouble(10, toGrid.getValue());

                        String tmp = unitConverter.powerUnitQualifier(toGrid.getUnit());

                        if (tmp != null) {
                            statement.bindString(11, tmp);
                        } else statement.bindNull(11);
                    } else {
                        statement.bindNull(10);
                        statement.bindNull(11);
                    }

                    EnergyValue batteryCharging = point.getBatteryCharging();

                    if (batteryCharging != null) {
                        statement.bindDouble(12, batteryCharging.getValue());

                        String tmp = unitConverter.powerUnitQualifier(batteryCharging.getUnit());

                        if (tmp != null) {
                            statement.bindString(13, tmp);
                        } else statement.bindNull(13);

                    } else {
                        statement.bindNull(12);
                        statement.bindNull(13);
                    }

                    EnergyValue batteryUsage = point.getBatteryUsage();

                    if (batteryUsage != null) {
                        statement.bindDouble(14, batteryUsage.getValue());

                        String tmp = unitConverter.powerUnitQualifier(batteryUsage.getUnit());

                        if (tmp != null) {
                            statement.bindString(15, tmp);
                        } else statement.bindNull(15);

                    } else {
                        statement.bindNull(14);
                        statement.bindNull(15);
                    }

                    // The measurement battery value is bound at 16 and 17 with its raw qualifier
                    // string.
                    Autarchy autarchy = point.getBatteryValue();

                    if (autarchy != null) {
                        statement.bindDouble(16, autarchy.getValue());

                        if (autarchy.getQualifier() != null) {
                            statement.bindString(17, autarchy.getQualifier());
                        } else statement.bindNull(17);

                    } else {
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }

                } else {
                    // A null measurement NULLs all 14 measurement columns, which makes
                    // loadDatapoints read back a null MeasuringPoint.
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }

                // Aggregation positions 18 to 35 follow the insert order, with energy units via
                // energyUnitQualifier.
                Aggregations aggregations = value.getAggregations();
                if (aggregations != null) {

                    AggregatedValue generation = aggregations.getGeneration();

                    if (generation != null) {
                        statement.bindDouble(18, generation.getValue());

                        String tmp = unitConverter.energyUnitQualifier(generation.getUnit());

                        if (tmp != null) {
                            statement.bindString(19, tmp);
                        } else statement.bindNull(19);
                    } else {
                        statement.bindNull(18);
                        statement.bindNull(19);
                    }

                    AggregatedValue consumption = aggregations.getConsumption();
                    if (consumption != null) {
                        statement.bindDouble(20, consumption.getValue());

                        String tmp = unitConverter.energyUnitQualifier(consumption.getUnit());

                        if (tmp != null) {
                            statement.bindString(21, tmp);
                        } else statement.bindNull(21);


                    } else {
                        statement.bindNull(20);
                        statement.bindNull(21);
                    }

                    AggregatedValue batteryCharging = aggregations.getBatteryCharging();

                    if (batteryCharging != null) {
                        statement.bindDouble(22, batteryCharging.getValue());

                        String tmp = unitConverter.energyUnitQualifier(batteryCharging.getUnit());

                        if (tmp != null) {
                            statement.bindString(23, tmp);
                        } else statement.bindNull(23);

                    } else {
                        statement.bindNull(22);
                        statement.bindNull(23);
                    }

                    AggregatedValue batteryUsage = aggregations.getBatteryUsage();

                    if (batteryUsage != null) {
                        statement.bindDouble(24, batteryUsage.getValue());

                        String tmp = unitConverter.energyUnitQualifier(batteryUsage.getUnit());

                        if (tmp != null) {
                            statement.bindString(25, tmp);
                        } else statement.bindNull(25);

                    } else {
                        statement.bindNull(24);
                        statement.bindNull(25);
                    }

                    // The aggregated battery value is bound at 26 and 27. It is placed between
                    // batteryUsage and toGrid, as in the column list.
                    Autarchy autarchy = aggregations.getBatteryValue();

                    if (autarchy != null) {
                        statement.bindDouble(26, autarchy.getValue());

                        if (autarchy.getQualifier() != null) {
                            statement.bindString(27, autarchy.getQualifier());
                        } else statement.bindNull(27);

                    } else {
                        statement.bindNull(26);
                        statement.bindNull(27);
                    }

                    AggregatedValue toGrid = aggregations.getToGrid();

                    if (toGrid != null) {
                        statement.bindDouble(28, toGrid.getValue());

                        String tmp = unitConverter.energyUnitQualifier(toGrid.getUnit());

                        if (tmp != null) {
                            statement.bindString(29, tmp);
                        } else statement.bindNull(29);

                    } else {
                        statement.bindNull(28);
                        statement.bindNull(29);
                    }

                    AggregatedValue fromGrid = aggregations.getFromGrid();

                    if (fromGrid != null) {
                        statement.bindDouble(30, fromGrid.getValue());

                        String tmp = unitConverter.energyUnitQualifier(fromGrid.getUnit());

                        if (tmp != null) {
                            statement.bindString(31, tmp);
                        } else statement.bindNull(31);
                    } else {
                        statement.bindNull(30);
                        statement.bindNull(31);
                    }

                    Autarchy autarchy_1 = aggregations.getAutarchy();

                    if (autarchy_1 != null) {

                        statement.bindDouble(32, autarchy_1.getValue());

                        if (autarchy_1.getQualifier() != null) {
                            statement.bindString(33, autarchy_1.getQualifier());
                        } else statement.bindNull(33);

                    } else {
                        statement.bindNull(32);
                        statement.bindNull(33);
                    }

                    // Unlike the insertion adapter, this adapter binds position 35 inside each
                    // branch, so no trailing bind for 35 follows the aggregation block.
                    Autarchy autarchy_2 = aggregations.getSelfConsumption();

                    if (autarchy_2 != null) {
                        statement.bindDouble(34, autarchy_2.getValue());

                        if (autarchy_2.getQualifier() == null) {
                            statement.bindNull(35);
                        } else statement.bindString(35, autarchy_2.getQualifier());
                    } else {
                        statement.bindNull(34);
                        statement.bindNull(35);
                    }

                } else {
                    // Missing aggregations NULL all 18 columns from 18 to 35 here, including 35.
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                }

                // Position 36 is the WHERE id. A change to the Datapoint column list has to be
                // made in both adapters and in loadDatapoints together.
                statement.bindLong(36, value.getId());
            }
        };
    }

    /**
     * Returns no converter classes. The period and unit conversions happen through the
     * periodConverter and unitConverter fields instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the first course whose period text equals periodName and whose installationId
     * matches, together with its datapoints. A null argument binds NULL, and period = NULL is
     * never true in SQL, so no row matches. The Callable then throws EmptyResultSetException.
     * periodName must be the text that toQualifier writes, because the column holds that form.
     */
    @Override
    public Single<RelationCourseWithDataPoints> observePeriod(String periodName, String installationId) {
        // Two parameters: 1 is the period text and 2 is the installation id. The acquired query is
        // bound here, once, before the Callable is created.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Course WHERE period=? AND installationId = ?", 2);
        int _argIndex = 1;
        if (periodName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, periodName);
        }
        _argIndex = 2;
        if (installationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, installationId);
        }
        // The Callable below does the whole read. It captures _statement with both arguments
        // already bound.
        return androidx.room.e.c(new Callable<RelationCourseWithDataPoints>() {
            @Override
            public RelationCourseWithDataPoints call() throws Exception {
                // The course query and the datapoint query inside loadDatapoints run in one
                // transaction. The course rows and the datapoints attached to them therefore come
                // from the same database state.
                database.beginTransaction();

                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);

                    try {
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter. A missing column makes getColumnIndexOrThrow throw before any
                        // row is read.
                        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");
                        // Keyed by courseId. The lists created here are the ones loadDatapoints
                        // appends to and that end up in the result, so they must not be replaced
                        // between the two passes over the cursor.
                        final LongSparseArray<ArrayList<Datapoint>> _collectionDatapoints = new LongSparseArray<>();

                        // The first pass only collects keys. Duplicate ids share one list: rows
                        // with ids 7, 7 and 9 give two keys, 7 and 9, each with an empty list.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfCourseId);
                            ArrayList<Datapoint> _tmpRelation = _collectionDatapoints.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<>();
                                _collectionDatapoints.put(_tmpKey, _tmpRelation);
                            }
                        }

                        // Rewinds to before the first row so the rows can be read a second time
                        // after the key pass.
                        _cursor.moveToPosition(-1);
                        // Fills each list in place with the Datapoint rows whose courseCreatorId
                        // equals its key. A key with no datapoints keeps its empty list.
                        loadDatapoints(_collectionDatapoints);
                        final RelationCourseWithDataPoints _result;

                        // Only the first matching row becomes the result. Further rows still add
                        // keys to the datapoint load but are not returned.
                        if (_cursor.moveToFirst()) {
                            final Course _tmpCourse;
                            // A Course object is built unless all five columns of this row are
                            // NULL. In that case the relation carries a null course.
                            if (!(_cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfInstallationId))) {
                                _tmpCourse = new Course();
                                _tmpCourse.setCourseId(_cursor.getLong(_cursorIndexOfCourseId));
                                _tmpCourse.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfPeriod)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfPeriod);
                                }
                                // The stored period text is turned back into a period by the
                                // converter whose toQualifier wrote it. A NULL column is passed on
                                // as null.
                                _tmpCourse.setPeriod(periodConverter.fromQualifier(_tmp));
                                _tmpCourse.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                                final String _tmpInstallationId;
                                if (_cursor.isNull(_cursorIndexOfInstallationId)) {
                                    _tmpInstallationId = null;
                                } else {
                                    _tmpInstallationId = _cursor.getString(_cursorIndexOfInstallationId);
                                }
                                _tmpCourse.setInstallationId(_tmpInstallationId);
                            } else {
                                _tmpCourse = null;
                            }
                            // The list is looked up again by this row's courseId. The empty-list
                            // fallback below keeps the datapoint list of the relation non-null.
                            ArrayList<Datapoint> _tmpDatapoints = null;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseId);
                            _tmpDatapoints = _collectionDatapoints.get(_tmpKey_1);
                            if (_tmpDatapoints == null) {
                                _tmpDatapoints = new ArrayList<>();
                            }
                            _result = new RelationCourseWithDataPoints(_tmpCourse, _tmpDatapoints);
                        } else {
                            _result = null;
                        }
                        // An empty result set becomes an exception instead of a null value. It is
                        // thrown before setTransactionSuccessful, so the transaction ends without
                        // being marked successful.
                        if (_result == null) throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        // The transaction is marked successful only after the whole relation is
                        // built; any exception above skips this line.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends, because this finally
                        // sits inside the try of the transaction.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Hands the acquired query back to Room through release when this Callable object is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same query, relation building and transaction as observePeriod, with two differences: the
     * return type is a Flowable, and an empty result makes the Callable return null instead of
     * throwing.
     */
    @Override
    public Flowable<RelationCourseWithDataPoints> fetchPeriod(String periodName, String installationId) {
        // Same filter as observePeriod; the only difference is spacing around =, which SQLite
        // ignores. The same rule holds that a null argument matches no row.
        final String _sql = "SELECT * FROM Course WHERE period = ? AND installationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (periodName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, periodName);
        }
        _argIndex = 2;
        if (installationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, installationId);
        }
        // Course is read directly by the query and Datapoint through loadDatapoints; these are the
        // two table names passed alongside the Callable.
        return androidx.room.e.a(database, true, new String[]{"Datapoint", "Course"}, new Callable<RelationCourseWithDataPoints>() {
            @Override
            public RelationCourseWithDataPoints call() throws Exception {
                database.beginTransaction();

                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        final int _cursorIndexOfInstallationId = CursorUtil.getColumnIndexOrThrow(_cursor, "installationId");

                        final LongSparseArray<ArrayList<Datapoint>> _collectionDatapoints = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfCourseId);

                            ArrayList<Datapoint> _tmpRelation = _collectionDatapoints.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<>();
                                _collectionDatapoints.put(_tmpKey, _tmpRelation);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills the lists keyed by courseId in place, exactly as in observePeriod,
                        // before the first row is turned into the result.
                        loadDatapoints(_collectionDatapoints);
                        final RelationCourseWithDataPoints _result;
                        if (_cursor.moveToFirst()) {
                            final Course _tmpCourse;
                            if (!(_cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfInstallationId))) {
                                _tmpCourse = new Course();
                                _tmpCourse.setCourseId(_cursor.getLong(_cursorIndexOfCourseId));
                                _tmpCourse.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfPeriod)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfPeriod);
                                }
                                _tmpCourse.setPeriod(periodConverter.fromQualifier(_tmp));
                                _tmpCourse.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                                final String _tmpInstallationId;
                                if (_cursor.isNull(_cursorIndexOfInstallationId)) {
                                    _tmpInstallationId = null;
                                } else {
                                    _tmpInstallationId = _cursor.getString(_cursorIndexOfInstallationId);
                                }
                                _tmpCourse.setInstallationId(_tmpInstallationId);
                            } else {
                                _tmpCourse = null;
                            }
                            ArrayList<Datapoint> _tmpDatapoints = null;
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseId);
                            _tmpDatapoints = _collectionDatapoints.get(_tmpKey_1);
                            if (_tmpDatapoints == null) {
                                _tmpDatapoints = new ArrayList<>();
                            }
                            _result = new RelationCourseWithDataPoints(_tmpCourse, _tmpDatapoints);
                        } else {
                            // No matching row leaves _result null. Unlike observePeriod, no
                            // exception is raised, and the null is what call returns.
                            _result = null;
                        }
                        // Reached for both a found and an empty result, so an empty read still
                        // ends with a successful transaction.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts one course in its own transaction and returns the row id from insertAndReturnId. A
     * conflict aborts under INSERT OR ABORT, the exception propagates, and the transaction ends
     * without success.
     */
    @Override
    public long insertCourse(Course course) {
        // Room's precondition check runs before the blocking transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // With courseId 0, nullif stores NULL as the key, and the id returned here is the one
            // the database gave the new row.
            long _result = courseInsertionAdapter.insertAndReturnId(course);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the base-class saveCourse inside one transaction. The statements it issues through this
     * DAO either commit together or, after an exception, are rolled back together.
     */
    @Override
    public void saveCourse(Course course) {
        database.beginTransaction();
        try {
            // The work itself is done by CourseDaoBase; this override only adds the transaction
            // around it.
            super.saveCourse(course);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts a single datapoint in its own transaction. An id of 0 is stored as NULL through
     * nullif, and a conflict aborts the insert before setTransactionSuccessful is reached.
     */
    @Override
    public void insertDataPoint(Datapoint datapoint) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            datapointInsertionAdapter.insert(datapoint);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts all datapoints of the list in one transaction, so if one row fails, none of them are
     * kept. An empty list inserts nothing and still commits.
     */
    @Override
    public void insertDataPoints(List<Datapoint> datapoints) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter reuses one compiled statement and rebinds it for each element.
            datapointInsertionAdapter.insert(datapoints);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates the row whose courseId equals the course's id, in its own transaction. A missing row
     * leaves the table unchanged.
     */
    @Override
    public void updateCourse(Course course) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE OR ABORT of courseUpdateAdapter, binding the courseId both as
            // new value and as WHERE key.
            courseUpdateAdapter.handle(course);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Wraps the base-class syncCourse in one transaction and returns its long result unchanged. An
     * exception from the base method ends the transaction without success.
     */
    @Override
    public long syncCourse(Course course) {
        database.beginTransaction();
        try {
            // The result is captured before setTransactionSuccessful so it can be returned after
            // the commit in finally.
            long _superResult = super.syncCourse(course);
            database.setTransactionSuccessful();
            return _superResult;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites every column of the Datapoint row with the same id, in its own transaction. Null
     * parts of the entity overwrite stored values with NULL.
     */
    @Override
    public void updateDataPoint(Datapoint datapoint) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds positions 1 to 36 through datapointUpdateAdapter and runs the update
            // once.
            datapointUpdateAdapter.handle(datapoint);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills the caller's lists in place; nothing is returned. For every Datapoint row whose
     * courseCreatorId is a key of _map, a Datapoint is built from the 35 columns and appended to
     * that key's list. This method opens no transaction itself; both period queries call it inside
     * theirs.
     */
    public final void loadDatapoints(LongSparseArray<ArrayList<Datapoint>> _map) {
        // An empty map returns before any SQL is built, so no IN clause with zero placeholders is
        // ever sent.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded recursively in chunks of 999 keys.
        if (_map.size() > 999) {
            // Example: 2,500 keys give inner maps of 999, 999 and 502 keys. The inner maps hold
            // the same ArrayList objects as _map, so the recursive calls fill the caller's lists
            // directly and nothing is copied back. 999 keeps each IN clause within SQLite's
            // default limit of bound parameters.
            LongSparseArray<ArrayList<Datapoint>> _tmpInnerMap = new LongSparseArray<>(999);
            int _limit = _map.size();
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limitInnerMap = 999;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _tmpIndex++;
                _mapIndex++;
                // A full chunk is loaded at once and replaced by a new map. No chunk exceeds 999
                // keys, so each recursive call takes the direct path below.
                if (_tmpIndex == _limitInnerMap) {
                    loadDatapoints(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the remainder. With an exact multiple of 999 keys, such as 1,998, _tmpIndex is
            // 0 here and no empty call is made.
            if (_tmpIndex > 0) {
                loadDatapoints(_tmpInnerMap);
            }
            // Returns so the oversized map is never bound as a single query; all its keys were
            // handled by the chunks.
            return;
        }
        // The column list mirrors the 35 columns of the adapters, in the same order.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`courseCreatorId`,`timestamp`,`measurement_generation_value`,`measurement_generation_unit`,`measurement_consumption_value`,`measurement_consumption_unit`,`measurement_fromGrid_value`,`measurement_fromGrid_unit`,`measurement_toGrid_value`,`measurement_toGrid_unit`,`measurement_batteryCharging_value`,`measurement_batteryCharging_unit`,`measurement_batteryUsage_value`,`measurement_batteryUsage_unit`,`measurement_batteryValue_value`,`measurement_batteryValue_qualifier`,`aggregation_generation_value`,`aggregation_generation_unit`,`aggregation_consumption_value`,`aggregation_consumption_unit`,`aggregation_batteryCharging_value`,`aggregation_batteryCharging_unit`,`aggregation_batteryUsage_value`,`aggregation_batteryUsage_unit`,`aggregation_batteryValue_value`,`aggregation_batteryValue_qualifier`,`aggregation_toGrid_value`,`aggregation_toGrid_unit`,`aggregation_fromGrid_value`,`aggregation_fromGrid_unit`,`aggregation_autarchy_value`,`aggregation_autarchy_qualifier`,`aggregation_selfConsumptionvalue`,`aggregation_selfConsumptionqualifier`");
        // Rows are matched by courseCreatorId, the column the adapters fill from
        // getCourseCreatorId.
        _stringBuilder.append(" FROM `Datapoint` WHERE `courseCreatorId` IN (");
        final int _inputSize = _map.size();
        // One ? per key, so three keys give IN (?,?,?). _argCount below equals this count, so
        // every placeholder gets a value.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the index order of the map, one per placeholder. LongSparseArray keys
        // are unique, so no key is bound twice.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The cursor is closed in the finally below on every path, including the early return when
        // the key column is missing.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseCreatorId");
            // If the result has no courseCreatorId column, no row could be filed under a key, and
            // the lists are left as they are.
            if (_itemKeyIndex == -1) {
                return;
            }
            // The remaining indexes are looked up by name and throw if a column is absent, unlike
            // the lenient lookup of the key column above.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCreatorId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMeasurementGenerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_generation_value");
            final int _cursorIndexOfMeasurementGenerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_generation_unit");
            final int _cursorIndexOfMeasurementConsumptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_consumption_value");
            final int _cursorIndexOfMeasurementConsumptionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_consumption_unit");
            final int _cursorIndexOfMeasurementFromGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_fromGrid_value");
            final int _cursorIndexOfMeasurementFromGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_fromGrid_unit");
            final int _cursorIndexOfMeasurementToGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_toGrid_value");
            final int _cursorIndexOfMeasurementToGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_toGrid_unit");
            final int _cursorIndexOfMeasurementBatteryChargingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_batteryCharging_value");
            final int _cursorIndexOfMeasurementBatteryChargingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_batteryCharging_unit");
            final int _cursorIndexOfMeasurementBatteryUsageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_batteryUsage_value");
            final int _cursorIndexOfMeasurementBatteryUsageUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_batteryUsage_unit");
            final int _cursorIndexOfMeasurementBatteryValueValue = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_batteryValue_value");
            final int _cursorIndexOfMeasurementBatteryValueQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_batteryValue_qualifier");
            final int _cursorIndexOfAggregationGenerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_generation_value");
            final int _cursorIndexOfAggregationGenerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_generation_unit");
            final int _cursorIndexOfAggregationConsumptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_consumption_value");
            final int _cursorIndexOfAggregationConsumptionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_consumption_unit");
            final int _cursorIndexOfAggregationBatteryChargingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_batteryCharging_value");
            final int _cursorIndexOfAggregationBatteryChargingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_batteryCharging_unit");
            final int _cursorIndexOfAggregationBatteryUsageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_batteryUsage_value");
            final int _cursorIndexOfAggregationBatteryUsageUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_batteryUsage_unit");
            final int _cursorIndexOfAggregationBatteryValueValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_batteryValue_value");
            final int _cursorIndexOfAggregationBatteryValueQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_batteryValue_qualifier");
            final int _cursorIndexOfAggregationToGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_toGrid_value");
            final int _cursorIndexOfAggregationToGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_toGrid_unit");
            final int _cursorIndexOfAggregationFromGridValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_fromGrid_value");
            final int _cursorIndexOfAggregationFromGridUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_fromGrid_unit");
            final int _cursorIndexOfAggregationAutarchyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_autarchy_value");
            final int _cursorIndexOfAggregationAutarchyQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_autarchy_qualifier");
            final int _cursorIndexOfAggregationSelfConsumptionvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_selfConsumptionvalue");
            final int _cursorIndexOfAggregationSelfConsumptionqualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregation_selfConsumptionqualifier");
            // Rows are appended in the order the cursor returns them. The query has no ORDER BY,
            // so the order of each list is whatever SQLite yields.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<Datapoint> _tmpRelation = _map.get(_tmpKey);
                // A row whose key is not in _map is skipped. With the IN filter above, every
                // returned row has a key among the bound ones.
                if (_tmpRelation != null) {
                    final Datapoint _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpCourseCreatorId;
                    _tmpCourseCreatorId = _cursor.getLong(_cursorIndexOfCourseCreatorId);
                    final long _tmpTimestamp;
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                    final MeasuringPoint _tmpMeasurement;
                    // The MeasuringPoint is null only when all 14 measurement columns are NULL,
                    // which is what the adapters bind for a null measurement. One non-NULL column
                    // is enough to build one, with its other parts possibly null.
                    if (!(_cursor.isNull(_cursorIndexOfMeasurementGenerationValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementGenerationUnit)
                            && _cursor.isNull(_cursorIndexOfMeasurementConsumptionValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementConsumptionUnit)
                            && _cursor.isNull(_cursorIndexOfMeasurementFromGridValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementFromGridUnit)
                            && _cursor.isNull(_cursorIndexOfMeasurementToGridValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementToGridUnit)
                            && _cursor.isNull(_cursorIndexOfMeasurementBatteryChargingValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementBatteryChargingUnit)
                            && _cursor.isNull(_cursorIndexOfMeasurementBatteryUsageValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementBatteryUsageUnit)
                            && _cursor.isNull(_cursorIndexOfMeasurementBatteryValueValue)
                            && _cursor.isNull(_cursorIndexOfMeasurementBatteryValueQualifier))) {
                        final EnergyValue _tmpGeneration;
                        // Each EnergyValue is null only when both its value and unit columns are
                        // NULL, the pair the adapters write for a missing part. A stored value
                        // with a NULL unit still yields an EnergyValue, with whatever
                        // parsePowerUnit returns for null.
                        if (_cursor.isNull(_cursorIndexOfMeasurementGenerationValue) && _cursor.isNull(_cursorIndexOfMeasurementGenerationUnit)) {
                            _tmpGeneration = null;
                        } else {
                            final double _tmpValue;
                            _tmpValue = _cursor.getDouble(_cursorIndexOfMeasurementGenerationValue);
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfMeasurementGenerationUnit)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMeasurementGenerationUnit);
                            }
                            final PowerUnit _tmpUnit;
                            // parsePowerUnit is the reverse of the powerUnitQualifier used when
                            // the measurement units were written.
                            _tmpUnit = unitConverter.parsePowerUnit(_tmp);
                            _tmpGeneration = new EnergyValue(_tmpValue, _tmpUnit);
                        }
                        final EnergyValue _tmpConsumption;
                        if (_cursor.isNull(_cursorIndexOfMeasurementConsumptionValue) && _cursor.isNull(_cursorIndexOfMeasurementConsumptionUnit)) {
                            _tmpConsumption = null;
                        } else {
                            final double _tmpValue_1;
                            _tmpValue_1 = _cursor.getDouble(_cursorIndexOfMeasurementConsumptionValue);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfMeasurementConsumptionUnit)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfMeasurementConsumptionUnit);
                            }
                            final PowerUnit _tmpUnit_1;
                            _tmpUnit_1 = unitConverter.parsePowerUnit(_tmp_1);
                            _tmpConsumption = new EnergyValue(_tmpValue_1, _tmpUnit_1);
                        }
                        final EnergyValue _tmpFromGrid;
                        if (_cursor.isNull(_cursorIndexOfMeasurementFromGridValue) && _cursor.isNull(_cursorIndexOfMeasurementFromGridUnit)) {
                            _tmpFromGrid = null;
                        } else {
                            final double _tmpValue_2;
                            _tmpValue_2 = _cursor.getDouble(_cursorIndexOfMeasurementFromGridValue);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfMeasurementFromGridUnit)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfMeasurementFromGridUnit);
                            }
                            final PowerUnit _tmpUnit_2;
                            _tmpUnit_2 = unitConverter.parsePowerUnit(_tmp_2);
                            _tmpFromGrid = new EnergyValue(_tmpValue_2, _tmpUnit_2);
                        }
                        final EnergyValue _tmpToGrid;
                        if (_cursor.isNull(_cursorIndexOfMeasurementToGridValue) && _cursor.isNull(_cursorIndexOfMeasurementToGridUnit)) {
                            _tmpToGrid = null;
                        } else {
                            final double _tmpValue_3;
                            _tmpValue_3 = _cursor.getDouble(_cursorIndexOfMeasurementToGridValue);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfMeasurementToGridUnit)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfMeasurementToGridUnit);
                            }
                            final PowerUnit _tmpUnit_3;
                            _tmpUnit_3 = unitConverter.parsePowerUnit(_tmp_3);
                            _tmpToGrid = new EnergyValue(_tmpValue_3, _tmpUnit_3);
                        }
                        final EnergyValue _tmpBatteryCharging;
                        if (_cursor.isNull(_cursorIndexOfMeasurementBatteryChargingValue) && _cursor.isNull(_cursorIndexOfMeasurementBatteryChargingUnit)) {
                            _tmpBatteryCharging = null;
                        } else {
                            final double _tmpValue_4;
                            _tmpValue_4 = _cursor.getDouble(_cursorIndexOfMeasurementBatteryChargingValue);
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfMeasurementBatteryChargingUnit)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfMeasurementBatteryChargingUnit);
                            }
                            final PowerUnit _tmpUnit_4;
                            _tmpUnit_4 = unitConverter.parsePowerUnit(_tmp_4);
                            _tmpBatteryCharging = new EnergyValue(_tmpValue_4, _tmpUnit_4);
                        }
                        final EnergyValue _tmpBatteryUsage;
                        if (_cursor.isNull(_cursorIndexOfMeasurementBatteryUsageValue) && _cursor.isNull(_cursorIndexOfMeasurementBatteryUsageUnit)) {
                            _tmpBatteryUsage = null;
                        } else {
                            final double _tmpValue_5;
                            _tmpValue_5 = _cursor.getDouble(_cursorIndexOfMeasurementBatteryUsageValue);
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfMeasurementBatteryUsageUnit)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfMeasurementBatteryUsageUnit);
                            }
                            final PowerUnit _tmpUnit_5;
                            _tmpUnit_5 = unitConverter.parsePowerUnit(_tmp_5);
                            _tmpBatteryUsage = new EnergyValue(_tmpValue_5, _tmpUnit_5);
                        }
                        final Autarchy _tmpBatteryValue;
                        // The battery value follows the same both-NULL rule, with the qualifier
                        // column in place of a unit column.
                        if (_cursor.isNull(_cursorIndexOfMeasurementBatteryValueValue) && _cursor.isNull(_cursorIndexOfMeasurementBatteryValueQualifier)) {
                            _tmpBatteryValue = null;
                        } else {
                            final double _tmpValue_6;
                            _tmpValue_6 = _cursor.getDouble(_cursorIndexOfMeasurementBatteryValueValue);
                            // The Autarchy constructor takes only the value. The qualifier is set
                            // afterwards and read back as stored, with no converter.
                            _tmpBatteryValue = new Autarchy(_tmpValue_6);
                            final String _tmpQualifier;
                            if (_cursor.isNull(_cursorIndexOfMeasurementBatteryValueQualifier)) {
                                _tmpQualifier = null;
                            } else {
                                _tmpQualifier = _cursor.getString(_cursorIndexOfMeasurementBatteryValueQualifier);
                            }
                            _tmpBatteryValue.setQualifier(_tmpQualifier);
                        }
                        // Constructor arguments follow the order of the measurement columns:
                        // generation, consumption, fromGrid, toGrid, batteryCharging,
                        // batteryUsage, batteryValue.
                        _tmpMeasurement = new MeasuringPoint(_tmpGeneration, _tmpConsumption, _tmpFromGrid, _tmpToGrid, _tmpBatteryCharging, _tmpBatteryUsage, _tmpBatteryValue);
                    } else {
                        _tmpMeasurement = null;
                    }
                    final Aggregations _tmpAggregations;
                    // The same rule applies to the 18 aggregation columns. All NULL gives null
                    // Aggregations, so an entity written with null aggregations reads back the
                    // same way.
                    if (!(_cursor.isNull(_cursorIndexOfAggregationGenerationValue)
                            && _cursor.isNull(_cursorIndexOfAggregationGenerationUnit)
                            && _cursor.isNull(_cursorIndexOfAggregationConsumptionValue)
                            && _cursor.isNull(_cursorIndexOfAggregationConsumptionUnit)
                            && _cursor.isNull(_cursorIndexOfAggregationBatteryChargingValue)
                            && _cursor.isNull(_cursorIndexOfAggregationBatteryChargingUnit)
                            && _cursor.isNull(_cursorIndexOfAggregationBatteryUsageValue)
                            && _cursor.isNull(_cursorIndexOfAggregationBatteryUsageUnit)
                            && _cursor.isNull(_cursorIndexOfAggregationBatteryValueValue)
                            && _cursor.isNull(_cursorIndexOfAggregationBatteryValueQualifier)
                            && _cursor.isNull(_cursorIndexOfAggregationToGridValue)
                            && _cursor.isNull(_cursorIndexOfAggregationToGridUnit)
                            && _cursor.isNull(_cursorIndexOfAggregationFromGridValue)
                            && _cursor.isNull(_cursorIndexOfAggregationFromGridUnit)
                            && _cursor.isNull(_cursorIndexOfAggregationAutarchyValue)
                            && _cursor.isNull(_cursorIndexOfAggregationAutarchyQualifier)
                            && _cursor.isNull(_cursorIndexOfAggregationSelfConsumptionvalue)
                            && _cursor.isNull(_cursorIndexOfAggregationSelfConsumptionqualifier))) {
                        final AggregatedValue _tmpGeneration_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationGenerationValue) && _cursor.isNull(_cursorIndexOfAggregationGenerationUnit)) {
                            _tmpGeneration_1 = null;
                        } else {
                            final double _tmpValue_7;
                            _tmpValue_7 = _cursor.getDouble(_cursorIndexOfAggregationGenerationValue);
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfAggregationGenerationUnit)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfAggregationGenerationUnit);
                            }
                            final EnergyUnit _tmpUnit_6;
                            // Aggregation units go through parseEnergyUnit, the counterpart of
                            // energyUnitQualifier, not through the power-unit parser of the
                            // measurement block.
                            _tmpUnit_6 = unitConverter.parseEnergyUnit(_tmp_6);
                            _tmpGeneration_1 = new AggregatedValue(_tmpValue_7, _tmpUnit_6);
                        }
                        final AggregatedValue _tmpConsumption_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationConsumptionValue) && _cursor.isNull(_cursorIndexOfAggregationConsumptionUnit)) {
                            _tmpConsumption_1 = null;
                        } else {
                            final double _tmpValue_8;
                            _tmpValue_8 = _cursor.getDouble(_cursorIndexOfAggregationConsumptionValue);
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfAggregationConsumptionUnit)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfAggregationConsumptionUnit);
                            }
                            final EnergyUnit _tmpUnit_7;
                            _tmpUnit_7 = unitConverter.parseEnergyUnit(_tmp_7);
                            _tmpConsumption_1 = new AggregatedValue(_tmpValue_8, _tmpUnit_7);
                        }
                        final AggregatedValue _tmpBatteryCharging_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationBatteryChargingValue) && _cursor.isNull(_cursorIndexOfAggregationBatteryChargingUnit)) {
                            _tmpBatteryCharging_1 = null;
                        } else {
                            final double _tmpValue_9;
                            _tmpValue_9 = _cursor.getDouble(_cursorIndexOfAggregationBatteryChargingValue);
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfAggregationBatteryChargingUnit)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfAggregationBatteryChargingUnit);
                            }
                            final EnergyUnit _tmpUnit_8;
                            _tmpUnit_8 = unitConverter.parseEnergyUnit(_tmp_8);
                            _tmpBatteryCharging_1 = new AggregatedValue(_tmpValue_9, _tmpUnit_8);
                        }
                        final AggregatedValue _tmpBatteryUsage_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationBatteryUsageValue) && _cursor.isNull(_cursorIndexOfAggregationBatteryUsageUnit)) {
                            _tmpBatteryUsage_1 = null;
                        } else {
                            final double _tmpValue_10;
                            _tmpValue_10 = _cursor.getDouble(_cursorIndexOfAggregationBatteryUsageValue);
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfAggregationBatteryUsageUnit)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfAggregationBatteryUsageUnit);
                            }
                            final EnergyUnit _tmpUnit_9;
                            _tmpUnit_9 = unitConverter.parseEnergyUnit(_tmp_9);
                            _tmpBatteryUsage_1 = new AggregatedValue(_tmpValue_10, _tmpUnit_9);
                        }
                        final Autarchy _tmpBatteryValue_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationBatteryValueValue) && _cursor.isNull(_cursorIndexOfAggregationBatteryValueQualifier)) {
                            _tmpBatteryValue_1 = null;
                        } else {
                            final double _tmpValue_11;
                            _tmpValue_11 = _cursor.getDouble(_cursorIndexOfAggregationBatteryValueValue);
                            _tmpBatteryValue_1 = new Autarchy(_tmpValue_11);
                            final String _tmpQualifier_1;
                            if (_cursor.isNull(_cursorIndexOfAggregationBatteryValueQualifier)) {
                                _tmpQualifier_1 = null;
                            } else {
                                _tmpQualifier_1 = _cursor.getString(_cursorIndexOfAggregationBatteryValueQualifier);
                            }
                            _tmpBatteryValue_1.setQualifier(_tmpQualifier_1);
                        }
                        final AggregatedValue _tmpToGrid_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationToGridValue) && _cursor.isNull(_cursorIndexOfAggregationToGridUnit)) {
                            _tmpToGrid_1 = null;
                        } else {
                            final double _tmpValue_12;
                            _tmpValue_12 = _cursor.getDouble(_cursorIndexOfAggregationToGridValue);
                            final String _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfAggregationToGridUnit)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getString(_cursorIndexOfAggregationToGridUnit);
                            }
                            final EnergyUnit _tmpUnit_10;
                            _tmpUnit_10 = unitConverter.parseEnergyUnit(_tmp_10);
                            _tmpToGrid_1 = new AggregatedValue(_tmpValue_12, _tmpUnit_10);
                        }
                        final AggregatedValue _tmpFromGrid_1;
                        if (_cursor.isNull(_cursorIndexOfAggregationFromGridValue) && _cursor.isNull(_cursorIndexOfAggregationFromGridUnit)) {
                            _tmpFromGrid_1 = null;
                        } else {
                            final double _tmpValue_13;
                            _tmpValue_13 = _cursor.getDouble(_cursorIndexOfAggregationFromGridValue);
                            final String _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfAggregationFromGridUnit)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getString(_cursorIndexOfAggregationFromGridUnit);
                            }
                            final EnergyUnit _tmpUnit_11;
                            _tmpUnit_11 = unitConverter.parseEnergyUnit(_tmp_11);
                            _tmpFromGrid_1 = new AggregatedValue(_tmpValue_13, _tmpUnit_11);
                        }
                        final Autarchy _tmpAutarchy;
                        // The autarchy pair is read like every Autarchy here: both columns NULL
                        // give null, otherwise the value is set first and then the raw qualifier.
                        if (_cursor.isNull(_cursorIndexOfAggregationAutarchyValue) && _cursor.isNull(_cursorIndexOfAggregationAutarchyQualifier)) {
                            _tmpAutarchy = null;
                        } else {
                            final double _tmpValue_14;
                            _tmpValue_14 = _cursor.getDouble(_cursorIndexOfAggregationAutarchyValue);
                            _tmpAutarchy = new Autarchy(_tmpValue_14);
                            final String _tmpQualifier_2;
                            if (_cursor.isNull(_cursorIndexOfAggregationAutarchyQualifier)) {
                                _tmpQualifier_2 = null;
                            } else {
                                _tmpQualifier_2 = _cursor.getString(_cursorIndexOfAggregationAutarchyQualifier);
                            }
                            _tmpAutarchy.setQualifier(_tmpQualifier_2);
                        }
                        final Autarchy _tmpSelfConsumption;
                        // Self-consumption columns have no underscore before value and qualifier,
                        // so their names must be written exactly this way in every column list.
                        if (_cursor.isNull(_cursorIndexOfAggregationSelfConsumptionvalue) && _cursor.isNull(_cursorIndexOfAggregationSelfConsumptionqualifier)) {
                            _tmpSelfConsumption = null;
                        } else {
                            final double _tmpValue_15;
                            _tmpValue_15 = _cursor.getDouble(_cursorIndexOfAggregationSelfConsumptionvalue);
                            _tmpSelfConsumption = new Autarchy(_tmpValue_15);
                            final String _tmpQualifier_3;
                            if (_cursor.isNull(_cursorIndexOfAggregationSelfConsumptionqualifier)) {
                                _tmpQualifier_3 = null;
                            } else {
                                _tmpQualifier_3 = _cursor.getString(_cursorIndexOfAggregationSelfConsumptionqualifier);
                            }
                            _tmpSelfConsumption.setQualifier(_tmpQualifier_3);
                        }
                        // Arguments follow the order of the aggregation columns, where
                        // batteryValue comes before toGrid and fromGrid, unlike the measurement
                        // block.
                        _tmpAggregations = new Aggregations(_tmpGeneration_1, _tmpConsumption_1, _tmpBatteryCharging_1, _tmpBatteryUsage_1, _tmpBatteryValue_1, _tmpToGrid_1, _tmpFromGrid_1, _tmpAutarchy, _tmpSelfConsumption);
                    } else {
                        _tmpAggregations = null;
                    }
                    // The Datapoint keeps its own courseCreatorId, which equals the key it is
                    // filed under.
                    _item_1 = new Datapoint(_tmpId, _tmpCourseCreatorId, _tmpTimestamp, _tmpMeasurement, _tmpAggregations);
                    // Appending to the shared list is what makes the row visible to the caller's
                    // relation.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closing here also runs after an exception thrown while a row is being read, so the
            // cursor does not outlive this call.
            _cursor.close();
        }
    }
}
