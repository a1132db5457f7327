/*
 * Serializable immutable pair of two values, printed as "(first, second)".
 */
package unnamed.stdlib

import java.io.Serializable

public data class Pair<out A, out B>(
    public val first: A,
    public val second: B,
) : Serializable {
    public override fun toString(): String = "($first, $second)"
}
