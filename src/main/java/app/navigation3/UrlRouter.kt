package app.navigation3

import Nd.t0
import Nd.y0
import Vd.o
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
import wf.ExperimentsRepository

class UrlRouter(
    val servicesRepository: ServiceCatalog,
    val experimentsRepository: ExperimentsRepository,
) : LinkHandler() {
    override suspend fun handleUri(
        navigator: Navigator,
        uri: Uri,
        useContext: Boolean,
    ): Boolean {
        val services = servicesRepository.hostsFlow.o()
        for (service in services) {
            // The calendar service also accepts this fixed host even when its configured host
            // differs; every other service needs an exact case-insensitive host match.
            val matchHost = if (uri.host == "calendar.intranet.example" && service.name == "calendar") true
                            else uri.host?.lowercase() == service.host.lowercase()
            // A service matches only if the path starts with its prefix and with none of its
            // excluded prefixes; the first matching service in list order wins.
            if (matchHost && uri.path!!.t0(service.pathPrefix) && service.excludedPaths.none { uri.path!!.t0(it) }) {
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
        // Without a context, the stack is reset to the home tab first so the link opens on a fresh
        // tab; the calendar gets its own tab.
        if (!useContext) {
            navigator.app.dropOldestFlow.tryEmit(Unit)
            val tab = if (service.name == "calendar") HomeTab.Calendar else HomeTab.Services
            navigator.closeScreen(tab)
        }
        when (service.kind) {
            // Fallback services skip screen routing entirely and hand the full URL on, so the
            // name-based branches below never run for them.
            ServiceModel.Kind.FALLBACK -> {
                navigator.app.emitDeeplinkUrl(uri.toString(), true)
                return
            }

            ServiceModel.Kind.DEEPLINK -> {}
        }
        when (service.name) {
            "calendar" -> {
                // Built from decoded parts; with no query this yields a trailing "?null".
                val calendarPath = uri.path + "?" + uri.query
                val na = experimentsRepository.experiments.o()
                // With the flag on, any calendar path except one starting with "/schedule" opens
                // the HR-tech web variant; schedule links keep the native screen.
                if (na.hrTechCalendarEnabled && uri.path != "") {
                    if (uri.path?.t0("/schedule") != true) {
                        navigator.openScreen(ScreenVariant("calendar", "/hr-tech-app$calendarPath", 1))
                        return
                    }
                }
                val tab = navigator.popScreenFind<HomeTab>().a().a.last().b.name
                val screen = navigator.popScreenFind<Screen>(tab)
                val sdk = screen.a().a.size
                navigator.openScreen(CalendarScreen(calendarPath, sdk))
            }
            "officeNavigation" -> {
                navigator.openScreen(NavigationTestScreen)
            }
            "staff" -> {
                // Takes the path from index 1 onward, so "/jdoe" becomes "/jdoe" again with the
                // leading slash restored.
                val profileUid = "/${uri.path!!.y0(1)}"
                val staffService = "staff"
                navigator.openScreen(ProfileDestination(staffService, profileUid))
            }
            else -> {
                // Keeps the encoded forms so escaped characters survive; "?" and "#" are added
                // only when those parts are non-empty.
                val url = buildString {
                    append(uri.encodedPath ?: "")
                    if (!uri.encodedQuery.isNullOrEmpty()) { append("?"); append(uri.encodedQuery) }
                    if (!uri.encodedFragment.isNullOrEmpty()) { append("#"); append(uri.encodedFragment) }
                }
                navigator.openScreen(ScreenVariant(service.name, url, 0))
            }
        }
    }
}
