/*
 * Holds a quantity in a unit of type T, where the unit's value acts as a scale factor and
 * convertTo multiplies by the ratio of two scales. compareTo converts the other measurement into
 * this one's unit, and equals also requires the same unit class. The stored value passes through
 * MeasurementNormalizer first, and formatting prints fixed decimals, rounded half up, without
 * grouping.
 */
package unnamed

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class Measurement2<T : Measurement>(value: Double, val unit: T)
    : Comparable<Measurement2<T>> {

    /** A chart value (the charts hold floats). */
    constructor(value: Float, unit: T) : this(value.toDouble(), unit)

    /**
     * With scales 1000 and 1, comparing 2 against 1500 converts the latter to 1.5, so the result
     * is positive.
     */
    override operator fun compareTo(other: Measurement2<T>): Int = value.compareTo(other.valueIn(unit))

    fun convertTo(unit: T): Measurement2<T> {
        // From scale 3600 to scale 1 the factor is 3600, so a value of 2 becomes 7200.
        val factor = this.unit.value / unit.value
        return Measurement2(value * factor, unit)
    }

    val unitScale: Double
        get() = unit.value

    /**
     * Normalized at construction, so every method sees the normalizer's output rather than the raw
     * argument.
     */
    val value: Double = MeasurementNormalizer.normalize(value, unit)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Measurement2<*>) return false

        // The isInstance test comes first and limits the unchecked cast to a unit of the same
        // class.
        return unit::class.java.isInstance(other.unit)
                && this.compareTo(other as Measurement2<T>) == 0
    }

    override fun hashCode(): Int {
        // From the value in the base unit and the unit's class, as equals compares them
        var result = MeasurementNormalizer.normalize(value * unitScale, unit).hashCode()
        result = 31 * result + unit::class.java.hashCode()
        return result
    }


    fun valueIn(unit: T): Double = convertTo(unit).value

    /**
     * This measurement's own value is ignored; only the unit argument matters.
     */
    fun zeroIn(unit: T): Measurement2<T> = Measurement2(0.0, unit)

    fun formatDefault(): String {
        return format2()
    }

    /**
     * decimalPlaces sets both minimum and maximum fraction digits, so 3.0 with two places prints
     * 3.00 and then the unit text.
     */
    fun format2(decimalPlaces: Int = 0): String {
        val df = createFormat(decimalPlaces)
        val wert = df.format(value)
        val einheit = unit.unit
        return String.format("%s %s", wert, einheit)
    }

    override fun toString(): String {
        return "Messung{ ${formatDefault()} }"
    }

    companion object {

        fun createFormat(nachkommaStellen: Int): NumberFormat {
            val df = DecimalFormat()
            df.isGroupingUsed = false
            // HALF_UP turns 2.5 into 3 with zero places, where DecimalFormat's default HALF_EVEN
            // gives 2.
            df.roundingMode = RoundingMode.HALF_UP
            df.minimumFractionDigits = nachkommaStellen
            df.maximumFractionDigits = nachkommaStellen
            return df
        }

    }


}
