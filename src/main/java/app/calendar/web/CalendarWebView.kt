/*
 * Hosts the calendar web client in a WebView that fills its parent, serving either as a home tab
 * or on its own. On construction it wires its dependencies by hand from its generated component,
 * sets up the web settings, and installs the page client. It also exposes itself to page scripts.
 * Two collectors on a main-thread scope reload the page whenever the calendar repository emits
 * reload requests or opened paths. On resume the view pushes the online status and asks the page
 * to load events, and script events sent to onEvent are passed to calendarManager. Calling destroy
 * cancels that scope, which ends all of this work.
 */
package app.calendar.web

import analytics.AnalyticsReporter
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.calendar.resources.CalendarRepository
import app.calendar.resources.CalendarResourceManager
import app.coroutine.AuthSessionManager
import app.di3.ScreenComponent
import app.di3.authRepositoryProvider
import app.di3.calendarResourceRepositoryProvider
import app.di3.cookieManagerProvider
import app.di3.deeplinkManagerProvider
import app.di3.httpClientProvider
import app.di3.passportApiProvider
import app.di3.servicesRepositoryProvider
import app.di3.timezoneRepositoryProvider
import app.flow.collect.ServiceCatalog
import app.gap.network.ApiConfig
import app.launch.ServiceLocator
import app.callback.Callback
import eg.DispatcherProvider
import app.navigation.DeeplinkManager
import app.navigation.HomeTab
import app.navigation.Navigator
import app.obroto.ConnectivityChecker
import app.navigation2.Screen as TabScreen
import app.timezone.TimezoneManager
import app.urls.ServiceUrl
import com.yandex.passport.api.PassportApi
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.OkHttpClient

/**
 * The view acts as its own component manager, so generatedComponent provides the graph that init
 * reads its dependencies from.
 */
class CalendarWebView(
    context: Context,
    val tabIndex: Int,
    private val tabName: String,
    val isTabView: Boolean,
) : WebView(context),
    DefaultLifecycleObserver,
    GeneratedComponentManager<Any> {

    @Inject
    lateinit var passportApi: PassportApi

    @Inject
    lateinit var calendarResourceRepository: CalendarResourceManager

    @Inject
    lateinit var authRepository: AuthSessionManager

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var formatOfficeMapsUrl: DispatcherProvider

    @Inject
    lateinit var httpClient: OkHttpClient

    @Inject
    lateinit var networkRepository: ConnectivityChecker

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    @Inject
    lateinit var calendarRepository: CalendarRepository

    @Inject
    lateinit var calendarManager: CacheDelegate

    @Inject
    lateinit var servicesRepository: ServiceCatalog

    @Inject
    lateinit var urls: ApiConfig

    @Inject
    lateinit var analyticsService: AnalyticsReporter

    @Inject
    lateinit var timezoneRepository: TimezoneManager

    var canGoBackListener: Callback? = null

    /**
     * Created on the first call to generatedComponent and reused afterwards, so each view builds
     * only one ViewComponentManager.
     */
    private var componentHolder: ViewComponentManager? = null

    /**
     * Keeps the manual injection from running twice. In edit mode it is skipped entirely, the
     * lateinit fields stay unset, and reading any of them throws
     * UninitializedPropertyAccessException.
     */
    private var injected = false

    /**
     * Computed again on every read, so the URL follows the current hasFixedUid answer: true gives
     * fixedUidCalendar, and false gives defaultCalendar.
     */
    private val calendarUrl: ServiceUrl
        get() {
            val fixedUid = authRepository.hasFixedUid()
            val urlSet = urls

            return if (fixedUid) {
                urlSet.fixedUidCalendar
            } else {
                urlSet.defaultCalendar
            }
        }

    /**
     * SupervisorJob keeps one failing child, such as a collector or an event handler, from
     * cancelling the others. Dispatchers.Main keeps loadUrl and evaluateJavascript on the UI
     * thread, which WebView requires.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun generatedComponent(): Any {
        val holder = componentHolder ?: ViewComponentManager(this, false).also { componentHolder = it }
        return holder.generatedComponent()
    }

    override fun destroy() {
        // Once the scope is cancelled, the collectors stop and any launch made later through
        // onEvent or openDeeplinkOf does not start.
        super.destroy()
        scope.cancel(null)
    }

    init {
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ScreenComponent).let { component ->
                component.module.let { appComponent ->
                    passportApi = appComponent.passportApiProvider.get()
                    calendarResourceRepository = appComponent.calendarResourceRepositoryProvider.get()
                    authRepository = appComponent.authRepositoryProvider.get()
                    // Reads the navigator's static instance, which must already be set when this
                    // view is constructed; the !! throws NullPointerException otherwise.
                    router = Navigator.instance!!
                    formatOfficeMapsUrl = component.presenterProvider.get() as DispatcherProvider
                    httpClient = appComponent.httpClientProvider.get()
                    networkRepository = component.routerProvider.get() as ConnectivityChecker
                    cookieManager = appComponent.cookieManagerProvider.get()
                    deeplinkManager = appComponent.deeplinkManagerProvider.get()
                    component.component.let { serviceComponent ->
                        calendarRepository = serviceComponent.storageProvider.get() as CalendarRepository
                        calendarManager = serviceComponent.networkProvider.get() as CacheDelegate
                    }
                    servicesRepository = appComponent.servicesRepositoryProvider.get()
                    // urls and analyticsService come from clientConfig through ServiceLocator
                    // instead of a provider like the other fields.
                    urls =
                        appComponent.clientConfig
                            .let {
                                ServiceLocator.getQuaternaryService(
                                    it
                                )
                            }
                    analyticsService =
                        appComponent.clientConfig
                            .let {
                                ServiceLocator.getPrimaryService(
                                    it
                                )
                            }
                    timezoneRepository = appComponent.timezoneRepositoryProvider.get()
                }
            }
        }

        // Built after injection, so the page client can rely on the injected fields through the
        // companion helpers.
        val webViewClient = CalendarPageClient(0, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        clipToOutline = true

        // JavaScript and DOM storage are on because the page runs window.calendar. Pages loaded
        // from file URLs still cannot read other files or reach other origins.
        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            displayZoomControls = false
        }

        this.webViewClient = webViewClient

        // Exposes onEvent to the web client under the name "mail"
        addJavascriptInterface(this, "mail")

        // Every emission reloads the base calendar URL. Collection lasts until destroy cancels the
        // scope.
        scope.launch {
            calendarRepository.reloadRequests.collect { loadCalendar() }
        }

        // Every emitted path is appended to the calendar URL and loaded with the same query
        // parameters.
        scope.launch {
            calendarRepository.openedPaths.collect { loadCalendarPath(it) }
        }
    }

    /**
     * Keeps the query already in the URL and appends encoded parameters to it. For example,
     * "/cal?x=1" with timezone id UTC becomes "/cal?x=1&yteam_app=1&tz=UTC".
     */
    fun loadUrlWithParams(url: String) {
        Uri.parse(url).buildUpon().apply {
            appendQueryParameter("yteam_app", "1")
            val timezone = timezoneRepository.timezone.value
            // If the timezone or its id is null, only yteam_app is added.
            if (timezone?.id != null) {
                appendQueryParameter("tz", timezone.id)
            }
        }.build().toString()
            .let {
                loadUrl(it)
            }
    }

    private fun loadCalendar() {
        loadUrlWithParams(calendarUrl.url)
    }

    private fun loadCalendarPath(path: String) {
        // Joins the path to the ServiceUrl's string form with no separator, so the path must
        // supply its own leading slash if the URL needs one.
        loadUrlWithParams("$calendarUrl$path")
    }

    // Name of the tab on top of the home screen's stack
    private val tabKey: String
        get() {
            val key = "${HomeTab::class.qualifiedName}#"
            val screen = requireNotNull(router.screens[key]) {
                "Screen $key should be already opened"
            }
            return (screen.state.entries.last().key as HomeTab).name
        }

    private fun activateCalendarScreen() {
        val key = "${TabScreen::class.qualifiedName}#$tabKey"
        val tabScreen = requireNotNull(router.screens[key]) {
            "Screen $key should be already opened"
        }
        tabScreen.closeAllScreen()
    }

    // Falls back to a small table for types the platform does not know
    private fun getMimeType(url: String): String {
        val fallbackTypes = mapOf(
            "js" to "application/javascript",
            "css" to "text/css",
            "svg" to "image/svg+xml",
        )
        // For example, for "app.js" the platform lookup is tried first, and if it returns null the
        // fallback gives "application/javascript".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: fallbackTypes[extension]
        } else {
            null
        }
        // Returns an empty string instead of null when nothing matches, so callers always receive
        // a non-null type.
        return mimeType ?: ""
    }

    override fun onResume(owner: LifecycleOwner) {
        // Connectivity is pushed first and events are loaded second. Both calls go through
        // window.calendar, so they only have an effect once the page has defined that object.
        setOnlineStatus(networkRepository.isNetworkAvailable())

        evaluateJavascript("window.calendar.loadEvents()", null)
    }

    /**
     * Receives events posted by the web client and handles them on the view's scope.
     */
    @JavascriptInterface
    fun onEvent(action: String, jsonObject: String?) {
        // JavascriptInterface methods are called on a WebView background thread. Launching on this
        // scope moves the handling onto the main thread and ties it to the view's lifetime.
        scope.launch {
            calendarManager.handleEvent(action, jsonObject)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // The page client (WebViewClientDispatcher kind 0) reaches the view's private members here.
        internal fun calendarUrlOf(view: CalendarWebView): ServiceUrl = view.calendarUrl
        internal fun mimeTypeOf(view: CalendarWebView, url: String): String = view.getMimeType(url)
        internal fun loadCalendarUrl(view: CalendarWebView) = view.loadCalendar()
        internal fun openDeeplinkOf(view: CalendarWebView, url: Uri?) {
            // Runs on the view's scope, so the deeplink work happens on the main thread and is
            // cancelled when the view is destroyed.
            view.scope.launch { openDeeplink(view, url) }
        }
    }

    private fun setOnlineStatus(isActive: Boolean) {
        // The Boolean is written into the script as a literal, giving for example
        // window.calendar.setOnlineStatus(false).
        evaluateJavascript("window.calendar.setOnlineStatus($isActive)", null)
    }
}
