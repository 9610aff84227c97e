/*
 * Drives the main screen by turning lightning data and a dismiss flag into an optional banner,
 * mirroring tickers and update-bus events into state, and loading forecasts on demand. The banner
 * flow is rebuilt whenever either lightningData or isLightningEnabled changes. refresh runs one
 * background job at a time, which loads settings and units once and then feeds each forecast
 * update into currentAppState. Banner clicks and the tray action are forwarded to the router on
 * viewModelScope.
 */
package main

import analytics.AnalyticsReporter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gap.network.ApiConfig
import applifecycle.AppLifecycleGateway
import appsettings.AppearanceSettingsApi
import appsettings.RegisterAppSessionUseCase
import banner.LightningBanner
import banner.LightningBannerMapper
import crash.ReportNonFatalErrorUseCase
import destinations.DefaultDestinationOptions
import destinations.Destination
import environment.DeviceEnvironmentGateway
import forecast.ForecastInteractor
import icons.WeatherIcon
import image.iconImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lightning.LightningInfo
import permissions.LocationPermissionResolver
import remoteimage.remoteImage
import app.navigation.Router
import schedule.EventSchedule
import security.ReportSecurityEventUseCase
import settings.SettingsProvider
import temperature.TemperatureUnitStorage
import text.plainText
import ticker.TickerRepository
import units.UnitsProvider
import updates.UpdateEventBus

class MainViewModel(
    private val onUpdate: (Boolean) -> Unit,
    private val apiConfig: ApiConfig,
    private val router: Router,
    private val analyticsReporter: AnalyticsReporter,
    private val themeSettings: AppearanceSettingsApi,
    private val temperaturePrefs: TemperatureUnitStorage,
    private val securityLogger: ReportSecurityEventUseCase,
    private val eventSchedule: EventSchedule,
    private val lightningMapper: LightningBannerMapper,
    private val crashLogger: ReportNonFatalErrorUseCase,
    private val appRegistrar: RegisterAppSessionUseCase,
    private val environment: DeviceEnvironmentGateway,
    private val appLifecycle: AppLifecycleGateway,
    private val locationPerms: LocationPermissionResolver,
    private val forecastInteractor: ForecastInteractor,
    private val unitsProvider: UnitsProvider,
    private val tickerRepository: TickerRepository,
    private val settingsProvider: SettingsProvider,
    private val updateEventBus: UpdateEventBus
) : ViewModel(), MainViewModelContract {

    /**
     * Holds the running refresh job so refresh can return early while it is still active.
     */
    private var bootJob: Job? = null

    private val configReady = MutableStateFlow(false)
    /**
     * Starts true and is only ever set to false here, so a dismissed banner stays hidden for the
     * life of this view model.
     */
    private val isLightningEnabled = MutableStateFlow(true)
    private val lightningData = MutableStateFlow<LightningInfo?>(null)

    /**
     * Eager sharing with a null initial value means collectors see null until the first combined
     * value arrives, and null again whenever data is missing or the banner was closed.
     */
    val lightning: StateFlow<LightningBanner?> = combine(lightningData, isLightningEnabled) { data, enabled ->
        val onClick: (String) -> Unit = ::onLightningClick
        val onClose: () -> Unit = ::onLightningCloseClick
        val mapper = lightningMapper
        var banner: LightningBanner? = null
        if (data != null && enabled) {
            var link: String? = null
            val localeProvider = mapper.localeProvider
            val config = data.config
            var title: String?
            var text: String?
            val imageUrl: String?
            if (config != null) {
                link = config.link
                title = if (localeProvider.isRussian()) config.titleRu else config.titleEn
                text = if (localeProvider.isRussian()) config.textRu else config.textEn
                imageUrl = config.imageUrl
            } else {
                imageUrl = null
                title = null
                text = null
            }
            // Experiment values take precedence over the remote config
            val experiment = data.experiment
            // The experiment overrides title, text and link but not imageUrl. With a config image
            // and an experiment, the banner shows the config image with the experiment texts. If
            // the experiment's text is null, no banner is built even when the config had text.
            if (experiment != null) {
                title = if (localeProvider.isRussian()) experiment.titleRu else experiment.titleEn
                text = if (localeProvider.isRussian()) experiment.textRu else experiment.textEn
                link = experiment.link
            }
            // All three values must be non-null, otherwise the flow emits null. Without a config,
            // only an experiment can supply them, and then the image falls back to the lightning
            // icon.
            if (title != null && text != null && link != null) {
                // A null imageUrl uses the bundled lightning icon. Otherwise the remote image is
                // loaded with the token getter of the mapper's session manager. The click lambda
                // opens the link held at this point.
                banner = LightningBanner(
                    if (imageUrl == null) iconImage(WeatherIcon.LIGHTNING)
                    else remoteImage(imageUrl, mapper.authSessionManager::getToken),
                    plainText(title),
                    plainText(text),
                    { link?.let(onClick) },
                    onClose
                )
            }
        }
        banner
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val description = MutableStateFlow<Any?>(null)
    private val unitLabel = MutableStateFlow<Any?>(null)
    private val currentAppState = MutableStateFlow<Any?>(null)
    private val authStatus = MutableStateFlow<Any?>(null)
    private val modeData = MutableStateFlow<Any?>(null)
    private val tempData = MutableStateFlow<Any?>(null)
    private val windData = MutableStateFlow<Any?>(null)
    private val perceivedTemp = MutableStateFlow<Any?>(null)

    /**
     * Passes ticker values through unchanged into a StateFlow that starts at null.
     */
    val tickerState = tickerRepository.tickers
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Collects for the view model's lifetime, and each event replaces description.
        viewModelScope.launch {
            updateEventBus.events.collect { description.value = it }
        }
    }

    fun onLightningClick(link: String) {
        viewModelScope.launch { router.openLink(link) }
    }

    fun onLightningCloseClick() {
        // Hides the banner through the combine while keeping lightningData intact.
        isLightningEnabled.value = false
    }

    fun openTrayList() {
        viewModelScope.launch {
            router.navigate(Destination(9, "tray_list", DefaultDestinationOptions))
        }
    }

    fun refresh(force: Boolean) {
        // A call made while a job is active is dropped entirely, including a force request, and
        // onUpdate is not invoked for it.
        if (bootJob?.isActive == true) return
        onUpdate(force)
        // Settings and units are loaded once per refresh, and every later forecast emission reuses
        // them.
        bootJob = viewModelScope.launch(Dispatchers.Default) {
            val settings = settingsProvider.load()
            val units = unitsProvider.load()
            val forecasts = forecastInteractor.repository
                .observe(forecastInteractor.locationId, force)
                .map { forecastInteractor.toForecast(it) }
            // Collection lasts until the forecast stream completes or the job is cancelled. Until
            // then bootJob stays active and further refresh calls return early.
            flow { emitAll(forecasts) }.collect { forecast ->
                currentAppState.value = Triple(forecast, settings, units)
            }
        }
    }
}
