package unnamed

/**
 * The state of a battery module (TechnicalData.BatteryModule.BatteryModuleState). No line of the
 * app names one of its constants (the backend's values are not known here), so none is written.
 */
enum class BatteryModuleStateType
