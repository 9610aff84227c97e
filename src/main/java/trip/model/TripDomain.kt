package trip.model

import de.TripDate

/**
 * Cities is a mutable ArrayList, while steps and documents are read-only lists.
 */
data class TripDomain(
    val tripID: Int,
    val personID: Int,
    val from: TripDate,
    val to: TripDate,
    val cities: ArrayList<TripCity>,
    val steps: List<TripEvent>,
    val documents: List<Document>,
)
