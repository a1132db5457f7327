/*
 * Integer range with step 1 whose equality, hash and containment test use first and last
 * inclusively.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed.stdlib

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, step = 1) {
    public override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            // Any two empty ranges are equal, so 5..1 equals EMPTY (1..0).
            return isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last
        }
        return false
    }

    public override fun hashCode(): Int {
        // Empty ranges all hash to -1, matching equals.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun isEmpty(): Boolean = first > last

    /**
     * Both ends are inclusive: 1..3 contains 1 and 3.
     */
    public operator fun contains(value: Int): Boolean =
        first <= value && value <= last

    public val endInclusive: Int?
        get() = last

    public val start: Int?
        get() = first

    public override fun toString(): String = "$first..$last"

    public companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
