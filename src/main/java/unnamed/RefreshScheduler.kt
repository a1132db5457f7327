/*
 * Computes timing for chart courses per Timeperiod. It answers three questions: which instant to
 * load data for, whether the shown data is from an earlier day, and when the next refresh is due.
 * intervalFor gives a lookback in seconds and refreshMinutes gives the refresh cadence, and both
 * feed the other functions. nextRefreshTime turns a wall-clock target into a
 * SystemClock.uptimeMillis-based timestamp. intervalFor and nextRefreshTime throw for any period
 * other than HOUR, DAY, MONTH or YEAR.
 */
package unnamed

import android.os.SystemClock
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.domain.commons.Timeperiod.DAY
import de.bravara.pvplus.domain.commons.Timeperiod.HOUR
import de.bravara.pvplus.domain.commons.Timeperiod.MONTH
import de.bravara.pvplus.domain.commons.Timeperiod.YEAR
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

object RefreshScheduler {

    /**
     * Not the current instant: it is now passed through startOfNextHour for the given zone.
     */
    fun nowInZone(zoneId: ZoneId): Instant {
        val now = Instant.now()
        return now.startOfNextHour(zoneId)
    }

    /**
     * Seconds: HOUR 129600 (36 h), DAY 604800 (7 days), MONTH 2592000 (30 days), YEAR 7776000 (90
     * days).
     */
    fun intervalFor(period: Timeperiod): Long {
        return when (period) {
            HOUR -> 60L * 60 * 36
            DAY -> 60L * 60 * 24 * 7
            MONTH -> 60L * 60 * 24 * 30
            YEAR -> 60L * 60 * 24 * 90
            else ->
                throw IllegalArgumentException("$period is not allowed for Courses")
        }
    }

    /**
     * If the latest datapoint plus the period's interval is already in the past, that point (via
     * startOfNextHour) is returned. For example, with DAY and a datapoint 10 days old, latest plus
     * 7 days lies 3 days back and is returned. A null datapoint or a point still in the future
     * falls back to nowInZone.
     */
    fun latestOrNowInZone(period: Timeperiod, zoneId: ZoneId, latestDatapoint: ChartDataPoint?): Instant {
        if (isDebugMode()) {
            return nowInZone(zoneId)
        }

        if (latestDatapoint != null) {
            val latestDatapointPlusInterval = latestDatapoint.timestamp.plusSeconds(intervalFor(period))

            if (latestDatapointPlusInterval.toEpochMilli() < System.currentTimeMillis()) {
                return latestDatapointPlusInterval.startOfNextHour(zoneId)
            }

        }
        return nowInZone(zoneId)
    }

    /**
     * Minutes between refreshes; unlisted periods return 0.
     */
    fun refreshMinutes(period: Timeperiod): Long {
        return when (period) {
            HOUR -> 5
            DAY -> 30
            MONTH -> 24L * 60
            YEAR -> 24L * 60
            else -> 0
        }
    }

    fun nextRefreshTime(courseEntity: Course): Long {
        val now = Instant.now().toEpochMilli() / 1000

        if (courseEntity.datapoints.isEmpty()) {
            // Without datapoints there is no anchor, so the next refresh is simply one interval
            // after the current uptime.
            return SystemClock.uptimeMillis() + refreshMinutes(courseEntity.period) * 60 * 1000
        }

        // updatedAt and the timestamps are epoch millis read as UTC LocalDateTime, so no zone
        // offset enters the arithmetic.
        val courseDateTime = LocalDateTime.ofEpochSecond(courseEntity.updatedAt / 1000, 0, ZoneOffset.UTC)
        // The list was checked non-empty above, so maxByOrNull returns a value here.
        val latestDatapoint = courseEntity.datapoints.maxByOrNull { it.timestamp }!!
        val latestDatapointDateTime = LocalDateTime.ofEpochSecond(latestDatapoint.timestamp / 1000, 0, ZoneOffset.UTC)

        val uptime = SystemClock.uptimeMillis()
        val refreshInterval = refreshMinutes(courseEntity.period)

        // Epoch second (UTC) at which the next refresh is due
        val nextRefreshSecond = when (courseEntity.period) {
            HOUR -> latestDatapointDateTime.plusMinutes(refreshInterval).plusSeconds(40L).toEpochSecond(ZoneOffset.UTC)
            DAY -> {
                // Latest datapoint + 32 min; if the course was updated after that, one more
                // interval is added. For example, latest 12:00 gives 12:32, and updatedAt 12:40
                // pushes it to 13:02.
                val nextRefresh = latestDatapointDateTime.plusMinutes(refreshInterval).plusMinutes(2L)
                (if (courseDateTime.compareTo(nextRefresh) > 0) nextRefresh.plusMinutes(refreshInterval) else nextRefresh).toEpochSecond(ZoneOffset.UTC)
            }
            MONTH -> latestDatapointDateTime.plusMinutes(refreshInterval).plusMinutes(5L).toEpochSecond(ZoneOffset.UTC)
            // YEAR is anchored on updatedAt, not on the latest datapoint.
            YEAR -> courseDateTime.plusMinutes(refreshInterval).plusMinutes(5L).toEpochSecond(ZoneOffset.UTC)
            else ->
                throw IllegalArgumentException("${courseEntity.period} is not allowed for Courses")
        }

        // The wall-clock distance to the target, in whole seconds, is added to the current uptime
        // to get an uptime-based millisecond timestamp.
        val nextRefreshTimestamp = uptime + (nextRefreshSecond - now) * 1000

        val nextIn = (nextRefreshTimestamp - SystemClock.uptimeMillis()) / 1000
        AppLogger.e("Refresh for ${courseEntity.period} scheduled in $nextIn seconds")

        // A target that is due or already past is replaced by one full refresh interval from now.
        if (nextIn <= 0) {
            val alt = SystemClock.uptimeMillis() + refreshInterval * 60 * 1000

            val nextInAlt = (alt - SystemClock.uptimeMillis()) / 1000
            AppLogger.e(
                    "Refresh was in past. Next refresh for ${courseEntity.period} scheduled in $nextInAlt seconds"
            )

            return alt
        }

        return nextRefreshTimestamp
    }

    /**
     * Compares start-of-day instants, so it is true only when the computed instant falls on an
     * earlier day in the zone.
     */
    fun isOutdated(period: Timeperiod, zoneId: ZoneId, latestDatapoint: ChartDataPoint?): Boolean {
        return latestOrNowInZone(period, zoneId, latestDatapoint)
                .startOfDay(zoneId) < Instant.now().startOfDay(zoneId)
    }

}
