/*
 * Hotel stay trip event holding local and UTC start and end times, plus address and coordinates.
 */
package trip.model

import kotlinx.datetime.LocalDateTime

data class Hotel(
    override val startAt: LocalDateTime,
    val endAt: LocalDateTime,
    override val startAtUTC: LocalDateTime,
    val endAtUTC: LocalDateTime,
    val hotelName: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
) : TripEvent()
