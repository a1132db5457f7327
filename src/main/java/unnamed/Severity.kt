package unnamed

/**
 * How serious a state, a last contact or a flag of the technical data is (TechnicalData). No line
 * of the app names one of its constants (the backend's values are not known here), so none is
 * written.
 */
enum class Severity
