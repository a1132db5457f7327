package unnamed

import kotlin.math.cos
import kotlin.math.sin

/**
 * Places [count] circles evenly around [center] inside a square of [minSide] pixels; the first one
 * at the top, the others clockwise.
 */
class DashboardFlowerCalculator(val center: CenterPoint, val minSide: Int, val count: Int) {
    val circleRadius: Double = minSide / 7.0

    val distanceToCenter: Float = (minSide / 2.0 - circleRadius).toFloat()

    fun circleLayout(index: Int): CircleLayout {
        val angle = -Math.PI / 2 + 2 * Math.PI * index / count.coerceAtLeast(1)
        return CircleLayout(
            center.x + distanceToCenter * cos(angle),
            center.y + distanceToCenter * sin(angle),
            circleRadius, distanceToCenter, angle
        )
    }

    /** The line from the center to circle [index], as a horizontal bar rotated about its middle. */
    internal fun lineProperties(index: Int, thickness: Float): ConnectionLinesProperties {
        val circle = circleLayout(index)
        return ConnectionLinesProperties(
            (center.x + circle.center.x) / 2f,
            (center.y + circle.center.y) / 2f,
            distanceToCenter, thickness,
            Math.toDegrees(circle.angle).toFloat()
        )
    }
}
