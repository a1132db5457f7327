package unnamed

/** The technical data's name for the one factory of measured values. */
typealias UnitFactory = MeasurementFactory
