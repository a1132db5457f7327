/*
 * Pairs a Measurement2 of any type with a count of decimal places.
 */
package unnamed

data class CircleMeasurement(
    val measurement: Measurement2<*>,
    val decimalPlaces: Int
)
