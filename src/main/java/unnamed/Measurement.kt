/*
 * A numeric value paired with its unit as a string.
 */
package unnamed

interface Measurement {
    val value: Double
    val unit: String
}
