/*
 * Pairs a subscriber count with a chief that may be null.
 */
package app.gap.model

data class GapSubscriptionsDomain(
    val subscribersCount: Int,
    val chief: GapChiefDomain?
)
