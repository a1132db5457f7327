/*
 * Adapts a java.util.regex Matcher to MatchResult2, reading the matcher's current state on every
 * call rather than copying it. groups yields MatchGroup objects with ranges, null for groups
 * outside the match, while groupValues yields strings, empty for those groups; both count group 0,
 * the whole match, so their size is groupCount() + 1.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

internal class RegexMatchResult(private val matcher: Matcher, private val input: CharSequence) : MatchResult2 {

    val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {

        override val size: Int get() = matchResult.groupCount() + 1

        override fun contains(element: MatchGroup?): Boolean = super.contains(element)

        // Never empty, since group 0 is always present.
        override fun isEmpty(): Boolean = false

        override fun iterator(): Iterator<MatchGroup?> =
            indices.asSequence().map { get(it) }.iterator()

        // A group that did not take part in the match has a negative start and yields null.
        override fun get(index: Int): MatchGroup? =
            matchResult.range(index).let { range ->
                if (range.start >= 0)
                    MatchGroup(matchResult.group(index), range)
                else
                    null
            }
    }

    override val groupValues: List<String> get() {
        // The list view is built on first access and then reused.
        if (groupValuesOrNull == null) {
            groupValuesOrNull = object : AbstractList<String>() {

                override val size: Int get() = matchResult.groupCount() + 1

                override fun get(index: Int): String = matchResult.group(index) ?: ""

                override fun contains(element: String): Boolean = super.contains(element)
                override fun indexOf(element: String): Int = super.indexOf(element)
                override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
            }
        }
        return groupValuesOrNull!!
    }

    private var groupValuesOrNull: List<String>? = null

    /**
     * Matcher implements MatchResult, so the same object is returned without a snapshot.
     */
    private val matchResult: MatchResult
        get() = matcher
}
