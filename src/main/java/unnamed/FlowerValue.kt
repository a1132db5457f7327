package unnamed

/**
 * The value a flower circle shows: its element, the formatted value and, for some today values, a
 * second value below it. A tap opens the element's course charts.
 */
abstract class FlowerValue(
    val element: DashboardElement,
    private val onSelected: (DashboardElement) -> Unit
) {
    abstract val valueText: String

    open val extraText: String? = null

    fun onClick() = onSelected(element)
}

/**
 * A current power value; [summary] gives the line its direction.
 */
class NowValue(
    private val measurementFormatter: MeasurementFormatter,
    element: DashboardElement,
    val value: Measurement2<PowerUnit>,
    val summary: DashboardSummary,
    onSelected: (DashboardElement) -> Unit
) : FlowerValue(element, onSelected) {
    override val valueText: String
        get() = measurementFormatter.format(MeasurementMath.absoluteValue(value))

    /** Nothing flows while the value is zero. */
    val isFlowing: Boolean
        get() = value.value != 0.0
}

/**
 * A total of today; battery and grid also show their opposite direction as [extra].
 */
class TodayValue(
    private val measurementFormatter: MeasurementFormatter,
    element: DashboardElement,
    val value: Measurement2<EnergyUnit>,
    onSelected: (DashboardElement) -> Unit,
    val extra: Measurement2<EnergyUnit>? = null
) : FlowerValue(element, onSelected) {
    override val valueText: String
        get() = measurementFormatter.format(value)

    override val extraText: String?
        get() = extra?.let { measurementFormatter.format(it) }
}
