package app.experiments

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's experiments. CalendarSettings receives it from the component (provider 40) and reads
 * nothing of it yet. The service catalog reads experimentsFlow: a service whose visibility is
 * "byFlag" shows when one of the flags it names is on.
 */
class ExperimentsRepository(
    val localDataSource: ExperimentsLocalDataSource,
    val analyticsReporter: analytics.AnalyticsReporter,
) {
    val experimentsFlow: MutableStateFlow<ServiceFlags> = MutableStateFlow(ServiceFlags())

    /** [experimentsFlow] under the name the search view model reads. */
    val updates: MutableStateFlow<ServiceFlags> get() = experimentsFlow
}

/**
 * The two flags a service's visibility (app.services.visibility.ServiceVisibility: developerMenu,
 * server) can name: the debug menu's switch and the experiments server's flag; and the calendar's HR-tech web variant
 * (UrlRouter), off unless an experiment turns it on.
 */
data class ServiceFlags(val developerMenu: Boolean = false, val server: Boolean = false, val hrTechCalendarEnabled: Boolean = false)
