package unnamed

import android.os.SystemClock
import de.bravara.pvplus.domain.commons.Timeperiod
import de.bravara.pvplus.domain.commons.Timeperiod.DAY
import de.bravara.pvplus.domain.commons.Timeperiod.HOUR
import de.bravara.pvplus.domain.commons.Timeperiod.MONTH
import de.bravara.pvplus.domain.commons.Timeperiod.YEAR

object RefreshScheduler {

    fun nowInZone(zoneId: lq2): tj0 {
        val now = tj0.z()
        return now.startOfNextHour(zoneId)
    }

    /**
     * Each product is a count of seconds: 129,600 (36 hours) for HOUR, 604,800 (7 days) for DAY,
     * 2,592,000 for MONTH, 7,776,000 for YEAR. Any other period throws.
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

    fun latestOrNowInZone(period: Timeperiod, zoneId: lq2, latestDatapoint: Sample?): tj0 {
        // Debug mode always returns nowInZone and ignores the datapoint.
        if (isDebugMode()) {
            return nowInZone(zoneId)
        }

        if (latestDatapoint != null) {
            val latestDatapointPlusInterval = latestDatapoint.time.I(intervalFor(period))

            // The interval-shifted datapoint is used only when it lies before
            // System.currentTimeMillis(). A null datapoint or a later result falls through to
            // nowInZone.
            if (latestDatapointPlusInterval.J() < System.currentTimeMillis()) {
                return latestDatapointPlusInterval.startOfNextHour(zoneId)
            }

        }
        return nowInZone(zoneId)
    }

    /**
     * Values are minutes. 24L * 60 is 1,440, one day. Any other period gets 0.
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
        val now = tj0.z().J() / 1000

        // Without datapoints the result is counted from uptimeMillis, not wall-clock time. For DAY
        // that is uptime + 30 * 60 * 1000 = uptime + 1,800,000 ms.
        if (courseEntity.datapoints.isEmpty()) {
            return SystemClock.uptimeMillis() + refreshMinutes(courseEntity.period) * 60 * 1000
        }

        val courseDateTime = cz0.Z(courseEntity.duration / 1000, 0, mq2.m)
        // The !! cannot fail here because the list was checked non-empty above.
        val latestDatapoint = courseEntity.datapoints.maxByOrNull { it.timestamp }!!
        val latestDatapointDateTime = cz0.Z(latestDatapoint.timestamp / 1000, 0, mq2.m)

        val uptime = SystemClock.uptimeMillis()
        val refreshInterval = refreshMinutes(courseEntity.period)

        // Epoch second (UTC) at which the next refresh is due
        val nextRefreshSecond = when (courseEntity.period) {
            HOUR -> latestDatapointDateTime.f0(refreshInterval).h0(40L).A(mq2.m)
            DAY -> {
                val nextRefresh = latestDatapointDateTime.f0(refreshInterval).f0(2L)
                (if (courseDateTime.compareTo(nextRefresh) > 0) nextRefresh.f0(refreshInterval) else nextRefresh).A(mq2.m)
            }
            MONTH -> latestDatapointDateTime.f0(refreshInterval).f0(5L).A(mq2.m)
            // YEAR counts from courseDateTime, not from the latest datapoint.
            YEAR -> courseDateTime.f0(refreshInterval).f0(5L).A(mq2.m)
            else ->
                throw IllegalArgumentException("${courseEntity.period} is not allowed for Courses")
        }

        // This moves the wall-clock gap onto the uptime base, so both values must be epoch
        // seconds. Example: a gap of 90 s with uptime 10,000 gives 100,000.
        val nextRefreshTimestamp = uptime + (nextRefreshSecond - now) * 1000

        val nextIn = (nextRefreshTimestamp - SystemClock.uptimeMillis()) / 1000
        AppLogger.e("Refresh for ${courseEntity.period} scheduled in $nextIn seconds")

        // A due time that is now or already past falls back to uptime plus refreshInterval
        // minutes, for HOUR 300,000 ms.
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
     * This is true only when the chosen time falls on an earlier day than now in zoneId.
     */
    fun isOutdated(period: Timeperiod, zoneId: lq2, latestDatapoint: Sample?): Boolean {
        return latestOrNowInZone(period, zoneId, latestDatapoint)
                .startOfDay(zoneId) < tj0.z().startOfDay(zoneId)
    }

}
