package unnamed

/** The unit of a monthly fee in euro. */
object EuroPerMonth : Measurement {
    override val value: Double = 1.0
    override val unit: String = "€/Monat"
}
