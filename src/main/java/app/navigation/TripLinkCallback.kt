package app.navigation

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.navigation2.TripDocumentsScreen
import kotlinx.coroutines.launch
import trip.TripAnalyticsData

/**
 * What a tap on a home trip card opens (app.links.TripCardAction): a trip id opens that trip's
 * documents screen (the trip_documents/ID destination), any other link is opened as a link.
 */
class TripLinkCallback(private val router: Router) : (Any, TripAnalyticsData) -> Unit {
    override fun invoke(link: Any, data: TripAnalyticsData) {
        if (link is Int) {
            ProcessLifecycleOwner.get().lifecycleScope.launch { router.navigator.forwardTo(TripDocumentsScreen(link)) }
        } else {
            router.openDeeplink(link.toString())
        }
    }
}
