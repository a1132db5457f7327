/*
 * Power units exposing a symbol and a scale factor relative to watts.
 */
package unnamed

enum class PowerUnit(val qualifier: String, private val factor: Int) : Measurement {
    WATT("W", 1), KILO_WATT("kW", 1000), KILO_WATT_PEAK("kWp", 1000);

    override val value: Double get() = factor.toDouble()
    override val unit: String get() = qualifier
}
