package unnamed

/**
 * Enumeration representing the supported energy units.
 *
 * The standard unit used internally is [WATT_SECOND].
 *
 * @property qualifier Textual representation of this unit, to be used when presenting a value expressed
 *           in this unit to the user
 */
enum class EnergyUnit (
    val qualifier : String,
    private val factor     : Int,
) : Measurement
{
    WATT_SECOND  ( "Ws",     1 ),
    WATT_HOUR    ( "Wh",  3600 ),
    /**
     * Factor is watt-seconds per unit: 1 kWh is 1000 Wh of 3600 Ws each, giving 3,600,000.
     */
    KILO_WATT_HOUR("kWh", 3_600_000 );

    override val value: Double get() = factor.toDouble()
    override val unit: String get() = qualifier
}
