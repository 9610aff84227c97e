package trip.model

import de.Day

/**
 * The only event with an end time, kept in local and UTC forms.
 */
data class Hotel(
    override val startAt: Day,
    val endAt: Day,
    override val startAtUTC: Day,
    val endAtUTC: Day,
    val hotelName: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
) : TripEvent()
