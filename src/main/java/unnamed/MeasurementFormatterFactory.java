/*
 * Dagger provision helper passing the settings repository to the module; a null formatter makes
 * checkNotNullFromProvides throw.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides MeasurementFormatter from FormattingModule.provideMeasurementFormatter.
 */
public final class MeasurementFormatterFactory {
    public static MeasurementFormatter provide(FormattingModule module, SettingsRepository settingsStore) {
        return Preconditions.checkNotNullFromProvides(module.provideMeasurementFormatter(settingsStore));
    }
}
