/*
 * A callable that, when invoked, sends a link and trip analytics data to the callback. The two
 * constructors take the same values in a different order and differ only in the mode they set:
 * trip-first sets 0, builder-first sets 1. Mode 0 sends the trip ID with a DOCUMENTS click, and
 * any other mode sends the fixed site link with a NEW_COMING_SOON click.
 */
package app.links

import app.analytics.ClickType
import app.navigation.TripLinkCallback
import kotlinx.datetime.Instant as Timestamp
import trip.model.TripDomain as Trip

class TripCardAction : () -> Unit {
    val mode: Int
    val callback: TripLinkCallback
    val trip: Trip
    val builder: TripCardBuilder
    val time: Timestamp

    constructor(
        callback: TripLinkCallback,
        trip: Trip,
        builder: TripCardBuilder,
        time: Timestamp
    ) {
        mode = 0
        this.callback = callback
        this.trip = trip
        this.builder = builder
        this.time = time
    }

    constructor(
        callback: TripLinkCallback,
        builder: TripCardBuilder,
        trip: Trip,
        time: Timestamp
    ) {
        mode = 1
        this.callback = callback
        this.builder = builder
        this.trip = trip
        this.time = time
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                callback(
                    trip.tripID,
                    builder.buildCard(trip, time, ClickType.DOCUMENTS)
                )
            }

            else -> {
                callback(
                    "https://travel.example/",
                    builder.buildCard(trip, time, ClickType.NEW_COMING_SOON)
                )
            }
        }
    }
}
