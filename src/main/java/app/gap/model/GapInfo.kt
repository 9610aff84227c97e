package app.gap.model

import app.booking2.Office

/**
 * What the edit form knows about a person: the offices a desk can be booked in, who is
 * subscribed to their gaps, and how many days ahead a desk can be booked.
 */
data class GapInfo(
    val offices: List<Office>,
    val subscriptions: GapSubscriptionsDomain,
    val maxBookingDays: Int,
) {
    /** The office a new office-work absence starts in: the first one offered. */
    val officeId: Int get() = offices.first().id
}
