/*
 * Routes a URI to the first matching service from the catalog's first emitted host list, then
 * opens a screen for it. handleUri compares hosts case-insensitively and always maps
 * calendar.intranet.example to the "calendar" key. The path must start with the service's
 * startRoute and with none of its externalRoutes. resolveNavigation may first reset to a home tab.
 * It then gives sheet services the raw URL, and for the others picks a screen by service key.
 */
package app.navigation3

import kotlinx.coroutines.flow.first
import android.net.Uri
import app.flow.collect.ServiceCatalog
import app.navigation.HomeTab
import app.navigation.LinkHandler
import app.navigation.Navigator
import app.navigation2.CalendarScreen
import app.navigation2.NavigationTestScreen
import app.navigation2.ProfileDestination
import app.navigation2.Screen
import app.navigation2.ScreenVariant
import app.services.visibility.ServiceModel
import app.experiments.ExperimentsRepository
import app.services.visibility.PresentationStyle

class UrlRouter(
    val servicesRepository: ServiceCatalog,
    val experimentsRepository: ExperimentsRepository,
) : LinkHandler() {
    override suspend fun handleUri(
        navigator: Navigator,
        uri: Uri,
        useContext: Boolean,
    ): Boolean {
        val services = servicesRepository.hostsFlow.first()
        // List order decides ties: the first service that passes both checks wins, and later ones
        // are not examined.
        for (service in services) {
            val matchHost = if (uri.host == "calendar.intranet.example" && service.key == "calendar") true
                            else uri.host?.lowercase() == service.mainHost.lowercase()
            // uri.path!! throws if the URI has no path.
            if (matchHost && uri.path!!.startsWith(service.startRoute) && service.externalRoutes.none { uri.path!!.startsWith(it) }) {
                resolveNavigation(navigator, uri, service, useContext)
                return true
            }
        }
        return false
    }

    suspend fun resolveNavigation(
        navigator: Navigator,
        uri: Uri,
        service: ServiceModel,
        useContext: Boolean,
    ) {
        // With useContext true the current stack is kept; otherwise navigation resets to the
        // Calendar tab for "calendar" and to Services for every other key.
        if (!useContext) {
            navigator.app.dropOldestFlow.tryEmit(Unit)
            val tab = if (service.key == "calendar") HomeTab.Calendar else HomeTab.Services
            navigator.closeScreen(tab)
        }
        when (service.destination) {
            // Sheet services (the old model's FALLBACK kind) skip screen routing entirely and hand the full URL on, so the
            // name-based branches below never run for them.
            PresentationStyle.SHEET -> {
                navigator.app.emitDeeplinkUrl(uri.toString(), true)
                return
            }

            PresentationStyle.NAVIGATION_STACK -> {}
        }
        when (service.key) {
            "calendar" -> {
                // Built from encoded parts; "?" is added only when the query is non-empty.
                val calendarPath = (uri.encodedPath ?: "") + if (!uri.encodedQuery.isNullOrEmpty()) "?" + uri.encodedQuery else ""
                val experiments = experimentsRepository.experimentsFlow.first()
                // A null path also passes both checks, since null != "" and null != true, and so
                // opens the hr-tech-app variant.
                if (experiments.hrTechCalendarEnabled && uri.path != "") {
                    if (uri.path?.startsWith("/schedule") != true) {
                        // Every calendar path outside /schedule is prefixed; "/events?x=1" becomes
                        // "/hr-tech-app/events?x=1".
                        navigator.openScreen(ScreenVariant("calendar", "/hr-tech-app$calendarPath", 1))
                        return
                    }
                }
                // The last HomeTab entry's name selects which Screen stack to measure for
                // backstackPosition.
                val tab = navigator.popScreenFind<HomeTab>().a().a.last().b.name
                val screen = navigator.popScreenFind<Screen>(tab)
                // This is the entry count of that tab's stack before CalendarScreen is opened.
                val backstackPosition = screen.a().a.size
                navigator.openScreen(CalendarScreen(calendarPath, backstackPosition))
            }
            "officeNavigation" -> {
                navigator.openScreen(NavigationTestScreen.INSTANCE)
            }
            "staff" -> {
                // Drops the first character and restores a leading slash, so "/u123" gives
                // "/u123".
                val profileUid = "/${uri.path!!.substring(1)}"
                navigator.openScreen(ProfileDestination("staff", profileUid))
            }
            else -> {
                // Unlike the calendar path, this keeps the fragment too; "/a?b=1#c" stays
                // "/a?b=1#c", and empty parts add no separator.
                val url = buildString {
                    append(uri.encodedPath ?: "")
                    if (!uri.encodedQuery.isNullOrEmpty()) { append("?"); append(uri.encodedQuery) }
                    if (!uri.encodedFragment.isNullOrEmpty()) { append("#"); append(uri.encodedFragment) }
                }
                navigator.openScreen(ScreenVariant(service.key, url, 0))
            }
        }
    }
}
