/*
 * Checks that LocalDateTimeAdapter.zonedDateTimeFromJson turns each of three string forms into a
 * ZonedDateTime in the Europe/Berlin zone.
 */
package de.bravara.pvplus.data

import com.jakewharton.threetenabp.AndroidThreeTen
import de.bravara.pvplus.data.commons.moshiadapter.LocalDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** The timestamps the app reads (savings): with an offset, as a local date-time, or as a date alone. */
@RunWith(RobolectricTestRunner::class)
class LocalDateTimeAdapterTest {
    @Test
    fun readsEachFormInBerlinTime() {
        // ThreeTenABP must load its time-zone data from the application before ZoneId.of can
        // resolve a region.
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        val adapter = LocalDateTimeAdapter()
        val berlin = ZoneId.of("Europe/Berlin")
        // An instant with Z is converted, not relabelled: 08:00Z reads as 10:00 at Berlin's summer
        // offset. A bare date becomes midnight, and a local date-time keeps its clock time.
        assertEquals(ZonedDateTime.of(2026, 6, 1, 10, 0, 0, 0, berlin), adapter.zonedDateTimeFromJson("2026-06-01T08:00:00Z"))
        assertEquals(ZonedDateTime.of(2026, 6, 1, 0, 0, 0, 0, berlin), adapter.zonedDateTimeFromJson("2026-06-01"))
        assertEquals(ZonedDateTime.of(2026, 6, 1, 10, 15, 30, 0, berlin), adapter.zonedDateTimeFromJson("2026-06-01T10:15:30"))
    }
}
