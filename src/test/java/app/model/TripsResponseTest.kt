package app.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The trips api's answer, a bare list of trips, read through the trips model's own serializers. */
class TripsResponseTest {
    private val serializer = TripsResponse.serializer()

    private fun trip(documents: String) = """[{"gap_date_from":"2026-12-20","gap_date_to":"2026-12-24","trip_id":7,
        "person_id":42,"combined_status":"executing","route":[{"city":{"name":{"ru":"Город","en":"City"}},
        "country":{"name":{"ru":"Страна","en":"Country"}}}],"services_with_details":[$documents]}]"""

    @Test
    fun aTripsDocumentsComeWithItsServices() {
        val trips = Json.decodeFromString(serializer, trip(
            """{"documents":[{"url":"https://host/d/1","name":"ticket.pdf","content_type":"application/pdf","length":3}],
            "departure_at":"2026-12-20T08:30:00"}"""
        )).trips
        val trip = trips.single()
        assertEquals(7, trip.quantity)
        assertEquals(LocalDate(2026, 12, 20), trip.startDate)
        assertEquals(Status.EXECUTING, trip.status)
        assertEquals("City", (trip.lines.single() as Interval).begin.label.value)
        assertNull((trip.lines.single() as Interval).margin)
        val document = ((trip.notes.single() as Payload).items.single() as Record)
        assertEquals("https://host/d/1", document.url)
        assertEquals("ticket.pdf", document.name)
        assertEquals("application/pdf", document.description)
        assertEquals(3L, document.timestamp)
        // Written back, the list reads the same.
        val again = Json.decodeFromString(serializer, Json.encodeToString(serializer, TripsResponse(trips)))
        assertEquals("ticket.pdf", ((again.trips.single().notes.single() as Payload).items.single() as Record).name)
    }

    @Test(expected = MissingFieldException::class)
    fun aServiceWithoutItsDocumentsIsRefused() {
        Json.decodeFromString(serializer, trip("""{"departure_at":"2026-12-20T08:30:00"}"""))
    }
}
