/*
 * Rounds floats and doubles to the nearest whole number, rejecting NaN with
 * IllegalArgumentException instead of returning zero.
 */
package unnamed

public fun Float.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

public fun Double.roundToLong(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}
