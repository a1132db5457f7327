package unnamed

import kotlin.math.roundToLong

/**
 * Rounds a measured value to micro-units of its unit, so that scaling between units (2.5 kW ->
 * 2500 W) leaves no binary rounding residue behind.
 */
object MeasurementNormalizer {
    fun normalize(value: Double, unit: Measurement): Double =
        if (value.isNaN() || value.isInfinite()) value else (value * 1_000_000).roundToLong() / 1_000_000.0
}
