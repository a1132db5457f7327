/*
 * Kotlin helpers over java.util.regex: whole-input matches and group index ranges.
 */
@file:JvmName("RegexKt")

package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

fun Matcher.matchEntire(input: CharSequence): MatchResult2? =
        if (matches()) RegexMatchResult(this, input) else null

fun MatchResult.range(groupIndex: Int): IntRange = start(groupIndex) until end(groupIndex)
