package unnamed

/** A chart axis value in a unit, as text. */
class Quantity<T : Measurement>(private val value: Float, private val unit: T) {
    fun format(digits: Int): String = Measurement2(value.toDouble(), unit).format2(digits)
}
