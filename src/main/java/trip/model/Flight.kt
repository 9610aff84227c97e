package trip.model

import de.Day

/**
 * Has only a start time; terminal is null when none is given.
 */
data class Flight(
    override val startAt: Day,
    override val startAtUTC: Day,
    val airlineCode: String,
    val flightNumber: String,
    val airport: String,
    val terminal: String?,
    val iata: String,
) : TripEvent()
