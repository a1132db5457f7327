package unnamed

/**
 * A percentage as stored in the tables (value and qualifier column); the qualifier is the unit text.
 */
data class Autarchy(val value: Double) {
    var qualifier: String? = "%"
}
