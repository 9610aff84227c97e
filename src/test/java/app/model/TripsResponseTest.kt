/*
 * Decodes the trips api's JSON array into TripsResponse and checks where trip, route and document
 * fields land in the model. It also checks that a re-encoded list reads back the same and that a
 * service missing its documents key fails to decode. Finally it checks how toTrips filters, orders
 * and flattens trips into home cards.
 */
package app.model

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import trip.model.Flight
import trip.model.Hotel
import trip.model.Train

/** The trips api's answer, a bare list of trips, read through the trips model's own serializers. */
class TripsResponseTest {
    private val serializer = TripsResponse.serializer()

    /**
     * Builds a one-trip array whose services list is the given JSON, so each test varies only the
     * services.
     */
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
        // trip_id lands in quantity and gap_date_from in startDate.
        assertEquals(7, trip.quantity)
        assertEquals(LocalDate(2026, 12, 20), trip.startDate)
        assertEquals(Status.EXECUTING, trip.status)
        assertEquals("City", (trip.lines.single() as Interval).begin.label.value)
        assertNull((trip.lines.single() as Interval).margin)
        val document = ((trip.notes.single() as Payload).items.single() as Record)
        assertEquals("https://host/d/1", document.url)
        assertEquals("ticket.pdf", document.name)
        // The document's content_type is read into description and its length into timestamp.
        assertEquals("application/pdf", document.description)
        assertEquals(3L, document.timestamp)
        // Written back, the list reads the same.
        val again = Json.decodeFromString(serializer, Json.encodeToString(serializer, TripsResponse(trips)))
        assertEquals("ticket.pdf", ((again.trips.single().notes.single() as Payload).items.single() as Record).name)
    }

    @Test(expected = MissingFieldException::class)
    fun aServiceWithoutItsDocumentsIsRefused() {
        // documents is a required key, so a service without it throws MissingFieldException
        // instead of decoding with an empty list.
        Json.decodeFromString(serializer, trip("""{"departure_at":"2026-12-20T08:30:00"}"""))
    }

    private fun order(id: Int, from: String, status: String, services: String = "") = """{"gap_date_from":"$from",
        "gap_date_to":"2026-12-24","trip_id":$id,"person_id":42,"combined_status":"$status","route":[{"city":{"name":
        {"ru":"Казань","en":"Kazan"}},"country":{"name":{"ru":"","en":""}}}],"services_with_details":[$services]}"""

    @Test
    fun theHomeCardsKeepApprovedTripsStartingWithinADayWithTheirStepsByUtcStart() {
        val services = """{"documents":[],"start_at":"2026-12-20T14:00:00","end_at":"2026-12-24T12:00:00","hotel":
            {"hotel_name":"Hotel","address":"Street 1","geo_position":{"latitude":1.0,"longitude":2.0}}},
            {"documents":[{"url":"https://host/d/1","name":"ticket.pdf","content_type":null,"length":3}],"flight":{"legs":
            [{"segments":[{"departure":{"airport":{"type":"airport","name":"Sheremetyevo"},"terminal":null,"airport_iata_code":
            "SVO"},"departure_at":"2026-12-20T11:00:00","departure_at_utc":"2026-12-20T08:00:00","airline_code":"SU",
            "flight_number":"1234"}]}]}},
            {"documents":[],"departure_at":"2026-12-20T09:00:00","place":12,"train":{"train_name":"Swallow","train_number":
            "752","departure":{"city":{"type":"city","name":"Moscow"},"train_station":{"type":"station","name":"Kursky"}},
            "carriages":[{"carriage_number":5}],"departure_at_utc":"2026-12-20T06:00:00"}}"""
        val response = Json.decodeFromString(serializer, "[" + listOf(
            order(7, "2026-12-20", "approved", services), order(8, "2026-12-20", "under_approval"),
            order(9, "2026-12-18", "executing"), order(10, "2026-12-22", "approved"),
        ).joinToString(",") + "]")
        // Now is 12:00 UTC on the 19th. Trip 10 starts on the 22nd, more than a day out, and trip
        // 8 is under approval, so both are dropped. Trip 9, executing since the 18th, sorts before
        // trip 7 on the 20th.
        val trips = response.toTrips(Instant.parse("2026-12-19T12:00:00Z"))
        // Not approved or starting more than 24 hours ahead: left out; the rest by their first day.
        assertEquals(listOf(9, 7), trips.map { it.tripID })
        val trip = trips.last()
        assertEquals(listOf("Kazan"), trip.cities.map { it.nameEn })
        // Steps sort by UTC start: the train at 06:00, the flight at 08:00, then the hotel's
        // 14:00, which comes with no UTC field of its own.
        assertEquals(listOf(Train::class, Flight::class, Hotel::class), trip.steps.map { it::class })
        val train = trip.steps[0] as Train
        // The station comes from the train's departure block and the carriage from its first
        // carriage entry, while place is a field of the service itself.
        assertEquals(listOf("Kursky", 12, 5), listOf(train.trainStation, train.place, train.carriage))
        assertEquals("Sheremetyevo", (trip.steps[1] as Flight).airport)
        // Only the flight service carries a document, so the trip's list holds that one, with its
        // size taken from length.
        assertEquals(listOf("ticket.pdf" to 3L), trip.documents.map { it.name to (it as trip.model.RemoteDocument).size })
    }
}
