package unnamed

enum class PowerUnit(val qualifier: String, private val factor: Int) {
    /**
     * factor is the multiplier to watts: kW and kWp both scale by 1000.
     */
    WATT("W", 1), KILO_WATT("kW", 1000), KILO_WATT_PEAK("kWp", 1000);
}
