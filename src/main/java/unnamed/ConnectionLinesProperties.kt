/*
 * Immutable geometry for connection lines: center point, width, height and rotation.
 */
package unnamed

internal data class ConnectionLinesProperties(
    val centerX: Float,
    val centerY: Float,
    val width: Float,
    val height: Float,
    val rotation: Float
)
