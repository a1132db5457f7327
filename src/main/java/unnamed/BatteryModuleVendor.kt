package unnamed

/**
 * The maker of a battery module (TechnicalData.BatteryModule). No line of the app names one of its
 * constants (the backend's values are not known here), so none is written.
 */
enum class BatteryModuleVendor
