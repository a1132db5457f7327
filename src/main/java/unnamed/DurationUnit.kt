package unnamed

/**
 * Enumeration representing the supported duration units.
 *
 * The standard unit used internally is [SECOND].
 *
 * @property unit Textual representation of the corresponding duration unit.
 * @property value Scaling factor to SI standard unit [SECOND].
 */
enum class DurationUnit(
    override val unit: String,
    override val value: Double,
) : Measurement {
    SECOND("s", 1.0),
    /**
     * Value counts seconds per unit, so 2 h scales to 7200 s.
     */
    HOUR  ("h", 3600.0),
}
