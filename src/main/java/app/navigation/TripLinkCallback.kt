package app.navigation

import trip.TripAnalyticsData

/**
 * What a tap on a home trip card opens (app.links.TripCardAction): a trip id opens that trip's
 * documents screen through the trip_documents/ID deep link, any other link is opened as a link.
 */
class TripLinkCallback(private val router: Router) : (Any, TripAnalyticsData) -> Unit {
    override fun invoke(link: Any, data: TripAnalyticsData) {
        router.openDeeplink(if (link is Int) "yandex-team://trip_documents/$link" else link.toString())
    }
}
