/*
 * Flight trip event: local and UTC start times, airline, airport, IATA code and nullable terminal.
 */
package trip.model

import kotlinx.datetime.LocalDateTime

data class Flight(
    override val startAt: LocalDateTime,
    override val startAtUTC: LocalDateTime,
    val airlineCode: String,
    val flightNumber: String,
    val airport: String,
    val terminal: String?,
    val iata: String,
) : TripEvent()
