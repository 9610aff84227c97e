/*
 * Subscription details for a gap, where both the subscribers text and chief may be null.
 */
package app.norvalio

import app.ui.compose2.TextProvider as SubscriberList

data class GapSubscriptionsVO(
    val subscribers: SubscriberList?,
    val chief: GapChiefDomain?
) {
}
