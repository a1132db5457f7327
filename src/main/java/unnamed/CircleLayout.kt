/*
 * Holds a circle's float geometry: topLeft is its bounding square's corner, found as center minus
 * radius, and diameter is twice the radius.
 */
package unnamed

class CircleLayout(centerX: Double, centerY: Double, circleRadius: Double, val distanceToCenter: Float, val angle: Double) {
    val topLeft = CenterPoint((centerX - circleRadius).toFloat(), (centerY - circleRadius).toFloat())
    val diameter = circleRadius.toFloat() * 2
    val center = CenterPoint(centerX.toFloat(), centerY.toFloat())
}
