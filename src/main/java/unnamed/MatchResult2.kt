package unnamed

/**
 * A collection containing information about the result of regular expression pattern matching.
 */
interface MatchResult2 {

    /**
     * The list of matched groups.
     */
    val groupValues: List<String>

    /**
     * Returns a [Destructured] form of this match.
     */
    val destructured: Destructured
        get() = Destructured(this)

    /**
     * A [Destructured] form of [MatchResult2].
     */
    class Destructured(
        /**
         * The [MatchResult2] that this [Destructured] is built from.
         */
        val match: MatchResult2
    )
}
