package app.model

import kotlin.time.DurationUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import trip.model.Flight
import trip.model.Hotel
import trip.model.RemoteDocument
import trip.model.Train
import trip.model.TripCity
import trip.model.TripDomain
import trip.model.TripEvent

/**
 * The home trip cards' trips: those approved, executing or executed that start no later than 24
 * hours from [now], by their first day; each with its route's cities, its services' flights,
 * trains and hotels by their UTC start, and its services' documents.
 */
fun TripsResponse.toTrips(now: Instant): List<TripDomain> = trips
    .filter { it.status == Status.APPROVED || it.status == Status.EXECUTING || it.status == Status.EXECUTED }
    .filter { (it.startDate.atStartOfDayIn(TimeZone.UTC) - now).toDouble(DurationUnit.HOURS) <= 24.0 }
    .map { it.toTrip() }
    .sortedBy { it.from }

private fun Order.toTrip(): TripDomain {
    val route = (lines ?: emptyList<Any>()).map { it as Interval }
    val services = (notes ?: emptyList<Any>()).map { it as Payload }
    val cities = ArrayList(route.map { TripCity(it.begin.label.key, it.begin.label.value, it.margin) })
    val steps = services.flatMap { it.steps() }.sortedBy { it.startAtUTC }
    val documents = services.flatMap { it.items }.map {
        val document = it as Record
        RemoteDocument(document.url, document.name, document.name.substringAfterLast('.', document.name), document.timestamp ?: 0L)
    }
    return TripDomain(quantity, priority, startDate, endDate, cities, steps, documents)
}

private fun Payload.steps(): List<TripEvent> {
    val steps = ArrayList<TripEvent>()
    for (leg in shipping?.entries.orEmpty()) {
        for (segment in (leg as Group).members) {
            val flight = segment as Shipment
            val airport = flight.transfer
            steps.add(Flight(flight.start, flight.end, flight.name, flight.code, airport.from.name, airport.to?.name, airport.unit))
        }
    }
    val hotel = shippingAddress
    if (hotel != null && subtotal != null && discount != null) {
        // The service gives a stay's local times only: they stand for the UTC ones too.
        steps.add(Hotel(subtotal, discount, subtotal, discount, hotel.name, hotel.label, hotel.location.latitude, hotel.location.longitude))
    }
    val train = customer
    if (train != null && total != null) {
        val carriage = train.tags.firstOrNull() as Count?
        steps.add(Train(total, train.amount, train.customerName, train.reference, train.period.end.name, orderId, carriage?.value))
    }
    return steps
}
