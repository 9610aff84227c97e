/*
 * Flattens the API's `GapResponse` into the domain `GapInfo`, made up of the selectable offices,
 * the subscription summary and the maximum number of booking days.
 */
package app.absence

import app.booking2.Office
import app.gap.api.GapResponse
import app.gap.model.GapChiefDomain
import app.gap.model.GapInfo
import app.gap.model.GapSubscriptionsDomain

object ResponseMapper {

    fun toDomain(apiResponse: GapResponse): GapInfo {
        // Each choice's `value` becomes the first `Office` argument and its `label` the second,
        // and an empty item list yields no offices.
        val offices = apiResponse.offices.data.items.map { choice ->
            Office(choice.value, choice.label)
        }

        // A missing chief stays null rather than producing an empty chief.
        val subscriptions = GapSubscriptionsDomain(
            subscribersCount = apiResponse.subscriptions.subscribersCount,
            chief = apiResponse.subscriptions.chief?.let { chief ->
                GapChiefDomain(
                    login = chief.login,
                    firstName = chief.firstName,
                    lastName = chief.lastName,
                )
            },
        )

        return GapInfo(
            offices = offices,
            subscriptions = subscriptions,
            maxBookingDays = apiResponse.limits.data.days,
        )
    }
}
