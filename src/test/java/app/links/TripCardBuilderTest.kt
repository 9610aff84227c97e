package app.links

import androidx.test.core.app.ApplicationProvider
import app.analytics.ClickType
import app.analytics.StatusKind
import app.analytics.TripAnalyticsKind
import app.text.MonthNames
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trip.TripStatus
import trip.model.Flight
import trip.model.TripCity
import trip.model.TripDomain

/**
 * A trip card's stage and report: a flight a few hours ahead makes the trip start soon or puts the
 * card on its departure (flights are read by their UTC times); a trip that ended two days ago is to
 * be rated.
 */
@RunWith(RobolectricTestRunner::class)
class TripCardBuilderTest {
    private val builder = TripCardBuilder(ApplicationProvider.getApplicationContext<android.content.Context>().resources, Clock.System, MonthNames())
    private val now = Instant.parse("2026-12-10T12:00:00Z")

    /** A flight leaving at [utc], three hours later than its local time (a zone west of UTC). */
    private fun flight(utc: LocalDateTime) =
        Flight(LocalDateTime(utc.year, utc.month, utc.dayOfMonth, utc.hour - 3, utc.minute), utc, "SU", "1", "SVO", null, "SVO")

    private fun trip(to: LocalDate, departureUtc: LocalDateTime) = TripDomain(
        7, 1, LocalDate(2026, 12, 8), to,
        arrayListOf(TripCity("Москва", "Moscow", null), TripCity("Казань", "Kazan", null), TripCity("Москва", "Moscow", null)),
        listOf(flight(departureUtc), flight(LocalDateTime(to.year, to.month, to.dayOfMonth, 10, 0))),
        emptyList(),
    )

    @Test
    fun stageFollowsTheFlightAndTheEndOfTheTrip() {
        assertEquals(TripStatus.IS_STARTING_SOON, builder.computeStatus(trip(LocalDate(2026, 12, 12), LocalDateTime(2026, 12, 10, 18, 30)), now))
        val soon = builder.buildCard(trip(LocalDate(2026, 12, 12), LocalDateTime(2026, 12, 10, 16, 0)), now, ClickType.DOCUMENTS)
        assertEquals(TripAnalyticsKind.DEPARTURE, soon.kind)
        assertEquals(StatusKind.SIMPLE, soon.route)
        assertEquals(4, soon.durationDays)

        val ended = trip(LocalDate(2026, 12, 8), LocalDateTime(2026, 12, 1, 9, 0))
        assertEquals(TripStatus.RATE, builder.computeStatus(ended, now))
        assertEquals(TripAnalyticsKind.FEEDBACK, builder.buildCard(ended, now, ClickType.HEADER).kind)
    }
}
