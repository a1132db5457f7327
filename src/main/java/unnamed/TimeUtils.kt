package unnamed

import java.util.Date

/** The zone the course charts place their points in. */
typealias ZoneId = org.threeten.bp.ZoneId
typealias TimeZoneId = org.threeten.bp.ZoneId

object TimeUtils {
    fun toDate(epochSecond: Long): Date = Date(epochSecond * 1000)
}
