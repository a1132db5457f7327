/*
 * Hour and day boundary helpers for Instant. Each converts the instant to local date-time in the
 * given zone, builds the boundary there, and converts back.
 */
package unnamed

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

public fun Instant.startOfNextHour(zoneId: ZoneId): Instant {
    val dateTime = LocalDateTime.from(atZone(zoneId))
    var nextHour: Int? = dateTime.hour + 1
    // Example: a local time of 23:40 gives 24, which becomes null, so the date moves forward one
    // day and the hour falls back to 0.
    if (nextHour!! >= 24) {
        nextHour = null
    }
    val nextDay: LocalDateTime
    if (nextHour == 0 || nextHour == null) {
        nextDay = dateTime.plusDays(1L)
    } else {
        nextDay = dateTime
    }

    return Instant.from(
        ZonedDateTime.of(
            nextDay.year,
            nextDay.monthValue,
            nextDay.dayOfMonth,
            nextHour ?: 0,
            0,
            0,
            0,
            zoneId
        )
    )
}

public fun Instant.startOfDay(zoneId: ZoneId): Instant =
    LocalDate.from(atZone(zoneId)).atStartOfDay(zoneId).toInstant()

/**
 * Keeps the local hour and zeroes the minutes, seconds and nanoseconds; 14:37:12 becomes 14:00:00
 * in that zone.
 */
public fun Instant.truncateToHour(zoneId: ZoneId): Instant {
    val dateTime = LocalDateTime.from(atZone(zoneId))
    return ZonedDateTime.of(dateTime.year, dateTime.monthValue, dateTime.dayOfMonth, dateTime.hour, 0, 0, 0, zoneId)
        .toInstant()
}
