/*
 * Supplies a new MeasurementFormatter on each call of provideMeasurementFormatter.
 */
package unnamed

class FormattingModule {
    fun provideMeasurementFormatter(settingsRepository: SettingsRepository): MeasurementFormatter = MeasurementFormatter()
}
