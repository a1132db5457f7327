/*
 * Parses a string as a signed Int or Long in a given radix, returning null instead of throwing for
 * empty input, a lone sign, an invalid digit or overflow. Both parsers build the value as a
 * negative number, because the negative range reaches one further than the positive, and negate it
 * at the end unless a minus sign was read. Overflow is caught before it happens by comparing
 * against precomputed limits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed.stdlib

public fun String.toIntOrNull(): Int? = toIntOrNull(10)

public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length: Int = this.length
    if (length == 0) return null

    var start = 0
    var isNegative = false
    val limit: Int

    val firstChar = this[0]
    // Every character below '0', including '+' and '-', is treated as a possible sign; other such
    // characters fail.
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // non-digit single char is single sign
        when (firstChar) {
            '-' -> {
                isNegative = true
                // Only a negative result may reach MIN_VALUE; every other case stops at
                // -MAX_VALUE.
                limit = Int.MIN_VALUE
            }
            '+' -> limit = -Int.MAX_VALUE
            else -> return null
        }
        start++
    } else {
        limit = -Int.MAX_VALUE
    }

    // Lowest value that is safe to multiply by the largest radix (36)
    val limitForMaxRadix = -Int.MAX_VALUE / 36

    // Starts at the bound that is safe for radix 36; the exact bound limit / radix is computed
    // only once result falls below it, and falling below the exact bound too means overflow.
    var limitBeforeMul = limitForMaxRadix
    var result = 0
    while (start < length) {
        val digit = Character.digit(this[start].code, radix)
        if (digit < 0) return null

        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }

        result *= radix
        // Checks that subtracting digit stays within limit. For "2147483648", result -214748364
        // becomes -2147483640 here, which is below -2147483647 + 8, so it returns null; with a
        // leading '-' the bound is -2147483640 and the result is MIN_VALUE.
        if (result < limit + digit) return null
        result -= digit

        start++
    }
    return if (isNegative) result else -result
}

public fun String.toLongOrNull(): Long? = toLongOrNull(10)

/**
 * Same negative accumulation and limit checks as the Int parser, with Long bounds.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length: Int = this.length
    if (length == 0) return null

    var isNegative = false
    var start = 0
    val limit: Long

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // a single char that's not a digit is an error
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Long.MIN_VALUE
            }
            '+' -> limit = -Long.MAX_VALUE
            else -> return null
        }
        start++
    } else {
        limit = -Long.MAX_VALUE
    }

    // Lowest value that is safe to multiply by the largest radix (36)
    val limitForMaxRadix = -Long.MAX_VALUE / 36

    var limitBeforeMul = limitForMaxRadix
    var result = 0L
    while (start < length) {
        val digit = Character.digit(this[start].code, radix)
        if (digit < 0) return null

        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }

        result *= radix
        if (result < limit + digit) return null
        result -= digit

        start++
    }
    return if (isNegative) result else -result
}
