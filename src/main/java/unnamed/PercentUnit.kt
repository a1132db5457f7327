/*
 * Singleton percent unit for measurements, with scale factor 1.0 and the symbol "%".
 */
package unnamed

object PercentUnit : Measurement {

	override val value: Double
		get() = 1.0
	override val unit = "%"

}
