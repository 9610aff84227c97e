/*
 * Train trip event: local and UTC start, train, station, and nullable place and carriage.
 */
package trip.model

import kotlinx.datetime.LocalDateTime

data class Train(
    override val startAt: LocalDateTime,
    override val startAtUTC: LocalDateTime,
    val trainName: String,
    val trainNumber: String,
    val trainStation: String,
    val place: Int?,
    val carriage: Int?,
) : TripEvent()
