/*
 * Exposes the visible services as formatted items and handles a tap on one. The state flow formats
 * the whole list again each time the catalog emits. A tap starts three timers keyed by the
 * service, then, in the view-model scope, reports an analytics event and emits a deeplink to the
 * service's start page.
 */
package app.services2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsReporter
import tracking.EventCategory
import tracking.Platform
import app.events2.AppEvent
import app.flow.collect.ServiceCatalog
import app.keys.Listener
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.services3.ServiceVO as ServiceInfo2
import app.state.asState
import app.templates.fillKeyTemplate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ServicesViewModel(
    private val deeplinkManager: DeeplinkManager,
    private val analytics: AnalyticsReporter,
    servicesRepository: ServiceCatalog,
    private val serviceFormatter: ServiceFormatter,
    private val histogramsManager: HistogramsManager,
) : ViewModel(), Listener {
    val state: StateFlow<List<ServiceInfo2>> = asState(
        servicesRepository.visibleServices.map { services -> services.map(serviceFormatter::format) }
    )

    override fun onEvent(service: ServiceInfo2) {
        // The timers start before the coroutine is launched, so they run before navigation begins.
        // Each key is filled with the service key, and the web view's onRendered stops the init
        // timer using the same filled key.
        histogramsManager.startTimer(
            AppEvent.SERVICE_KEY_INIT.fillKeyTemplate(service.key)
        )
        histogramsManager.startTimer(
            AppEvent.SERVICE_KEY_LOAD_WITHOUT_COOKIES.fillKeyTemplate(service.key)
        )
        histogramsManager.startTimer(
            AppEvent.SERVICE_KEY_LOAD_WITH_COOKIES.fillKeyTemplate(service.key)
        )

        viewModelScope.launch {
            analytics.reportEvent(
                event = "services_on_tap_service",
                component = "services",
                source = EventCategory,
                message = "Тапнули на сервис на табе Сервисов",
                platforms = setOf(Platform.ANDROID, Platform.IOS),
                "key" to service.key,
            )

            val uri = Uri.parse("https://${service.mainHost}/${service.startRoute}")
            deeplinkManager.emitDeeplink(uri, openInTheSameTab = true)
        }
    }
}
