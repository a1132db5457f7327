package unnamed

/**
 * The maker of the battery inverter (TechnicalData.BatteryInverter). No line of the app names one
 * of its constants (the backend's values are not known here), so none is written.
 */
enum class InverterVendor
