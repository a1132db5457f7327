package unnamed

/**
 * A point in the flower container, in pixels.
 */
data class CenterPoint(val x: Float, val y: Float)
