package app.gap.api

import kotlinx.serialization.Serializable

/** What the edit form needs to know for a person: the offices, the subscriptions and the limits. */
@Serializable
data class GapResponse(
    val offices: Offices,
    val subscriptions: Subscriptions,
    val limits: Limits,
)

@Serializable
data class Offices(val data: OfficeChoices)

@Serializable
data class OfficeChoices(val items: List<ModelChoice>)

@Serializable
data class Limits(val data: LimitDays)

/** days: how many days ahead a desk can be booked. */
@Serializable
data class LimitDays(val days: Int)
