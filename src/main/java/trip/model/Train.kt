package trip.model

import de.Day

/**
 * Place and carriage are null when no seat is assigned.
 */
data class Train(
    override val startAt: Day,
    override val startAtUTC: Day,
    val trainName: String,
    val trainNumber: String,
    val trainStation: String,
    val place: Int?,
    val carriage: Int?,
) : TripEvent()
