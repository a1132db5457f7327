/*
 * Keeps the AppDatabase it was built with and reports an empty list of required type converters.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import de.bravara.pvplus.jamitlabs.persistense.AppDatabase;

/**
 * Room implementation of SettingsDao; it runs no statements.
 */
public final class SettingsDaoImpl extends SettingsDao {
    public final AppDatabase database;

    public SettingsDaoImpl(AppDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
