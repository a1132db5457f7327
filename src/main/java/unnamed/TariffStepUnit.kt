package unnamed

/** The unit of a tariff step: a plain step number. */
object TariffStepUnit : Measurement {
    override val value: Double = 1.0
    override val unit: String = ""
}
