package trip.model

import kotlinx.datetime.LocalDateTime

/** One step of a trip (flight, train or hotel), with its start in local time and in UTC. */
sealed class TripEvent {
    abstract val startAt: LocalDateTime
    abstract val startAtUTC: LocalDateTime
}
