package unnamed

class FormattingModule {
    fun provideMeasurementFormatter(settingsStore: SettingsStore): MeasurementFormatter = MeasurementFormatter(settingsStore)
}
