/*
 * Aggregate of one trip: ids, date range, cities, event steps and documents.
 */
package trip.model

import kotlinx.datetime.LocalDate

data class TripDomain(
    val tripID: Int,
    val personID: Int,
    val from: LocalDate,
    val to: LocalDate,
    val cities: ArrayList<TripCity>,
    val steps: List<TripEvent>,
    val documents: List<Document>,
)
