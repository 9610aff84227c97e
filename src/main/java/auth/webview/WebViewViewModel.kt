package auth.webview

import analytics.AnalyticsReporter
import android.content.Context
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import app.content.FeatureRepository
import app.coroutine.AuthSessionManager
import app.flow.collect.ServiceCatalog
import app.gap.network.ApiConfig
import app.icons.DownloadsRepository
import app.icons.OrderedEntries
import app.locale.LanguageResolver
import app.metrica.CountryRepository
import app.metrica.HistogramsManager
import app.model3.FileToDownload
import app.model3.InitWebCallApiPayload
import app.model3.SheetDefinition
import app.navigation.DeeplinkManager
import app.navigation.Navigator
import app.navigation.Router
import app.navigation2.ServicePage
import app.obroto.ConnectivityChecker
import app.pageload.PageLoadAction
import app.share.ConfigRepository
import app.share.LoggerRepository
import app.share.PreferenceRepository
import app.share.SyncRepository
import app.share.ToastManager
import app.share.UserRepository
import app.timezone.TimezoneManager
import dg.ErrorReporter
import eg.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.TimeProvider

/**
 * The model of a web-service page (SlugScreen: a service by its key, opened at a path; built by
 * the screen's creation callback, DispatchingLambda kind 0, in its argument order). The page is
 * the service's https address at the screen's path; an auth guard page opens it again through
 * the sign-in service's authorization URL, which signs the page in with the session. The web view
 * (webviewui.WebService) loads what [loadUrls] gives and runs what [scripts] gives; its auth web
 * view opens what [authUrls] gives.
 * ServiceFactory's entry 3 still reads [DEFAULT_STATE].
 *
 * The creation callback's orderedEntries are the web services' versions (app.icons.OrderedEntries,
 * the singleton graph's); its apiClient the singleton graph's HTTP client. Where its names match no
 * class of the app's (callbacks, dispatchers, errorTracker) they are taken as the activity's managers
 * that a page drives (full-screen video, sign-in screens) and the interval timer; its
 * configRepository, a lookup in the Koin root scope, as the API config.
 */
class WebViewViewModel(
    val navigator: Navigator,
    authSession: AuthSessionManager,
    deeplinkManager: DeeplinkManager,
    private val orderedEntries: OrderedEntries,
    urls: ApiConfig,
    analyticsReporter: AnalyticsReporter,
    connectivityChecker: ConnectivityChecker,
    val context: Context,
    serviceCatalog: ServiceCatalog,
    errorReporter: ErrorReporter,
    dispatcherFactory: DispatcherProvider,
    val fullscreenVideoManager: ConfigRepository,
    val shareManager: SyncRepository,
    preferenceRepository: PreferenceRepository,
    val timezoneRepository: TimezoneManager,
    router: Router,
    apiClient: OkHttpClient,
    downloadsRepository: DownloadsRepository,
    toastManager: ToastManager,
    val screenManager: UserRepository,
    passportUiManager: LoggerRepository,
    histogramsManager: HistogramsManager,
    languageResolver: LanguageResolver,
    timerService: CountryRepository,
    errorMapper: TimeProvider,
    val screen: ServicePage,
) : BrowserViewModel(
    authRepository = authSession,
    timerService = timerService,
    analyticsReporter = analyticsReporter,
    deeplinkManager = deeplinkManager,
    servicesRepository = serviceCatalog,
    formatOfficeMapsUrl = dispatcherFactory,
    networkRepository = connectivityChecker,
    histogramsManager = histogramsManager,
    downloadsRepository = downloadsRepository,
    toastManager = toastManager,
    downloadsManager = preferenceRepository,
    localeProvider = languageResolver,
    webviewBugRepository = errorReporter,
    errorMapper = errorMapper,
    sharedRouter = router,
) {
    /** The sign-in service's authorization URLs for the service's pages. */
    val authUrlRepository: AuthSessionManager = authSession

    // The URLs for the web view to load; one collector (the screen's web view).
    private val _loadUrls = Channel<String>(Channel.UNLIMITED)
    val loadUrls = _loadUrls.receiveAsFlow()

    // The scripts for the web view to run in the page (the answers to the page's bridge calls).
    private val _scripts = Channel<String>(Channel.UNLIMITED)
    val scripts = _scripts.receiveAsFlow()

    /** The page's file chooser, waiting for the picked files. */
    var fileChooserCallback: ValueCallback<*>? = null

    /** Set by the first commit's auth web view body (ComposeLambda case 16, out) to that view's callback; read by nothing here. */
    var titleCallback: ((String) -> Unit)? = null

    /** Loads the page again (the error screen's retry). */
    val reloadAction: () -> Unit = { checkNetworkAndLoad() }

    override fun getKey(): String = screen.slug

    // The URLs for the page's auth web view to open; one collector (the screen's auth web view).
    private val _authUrls = Channel<String>(Channel.UNLIMITED)
    val authUrls = _authUrls.receiveAsFlow()

    /** Opens [url] in the page's auth web view (the auth update's ping page, a redirect). */
    override fun openUrl(url: String) {
        _authUrls.trySend(url)
    }

    override fun loadUrl(url: String) {
        _loadUrls.trySend(url)
    }

    override fun isAuthFlowActive(): Boolean = false

    /** Runs [url], a script, in the page (BrowserViewModel answers the page's calls through it). */
    override fun onUrlChanged(url: String) {
        _scripts.trySend(url)
    }

    /** A page starts loading: the loading state, with its timeout, until it has loaded. */
    fun onPageLoading() {
        setState(PageLoadAction.LOADING)
    }

    /** The page has loaded: the loading state and its timeout end. */
    fun onPageLoaded() {
        cancelJobs()
        _status.value = null
    }

    /** Shows the no-internet error when offline; otherwise opens the service's page. */
    fun checkNetworkAndLoad() {
        initialize()
        if (networkRepository.isNetworkAvailable()) {
            viewModelScope.launch { loadHostUrl() }
        }
    }

    /**
     * The host of the service under [key], with the debug menu's custom host where one is set (as
     * the links' UrlRouter matches it); its key itself when the catalog has no such service.
     */
    suspend fun getServiceTitle(key: String): String =
        servicesRepository.hostsFlow.first().firstOrNull { it.key == key }?.mainHost ?: key

    /** Opens the page at [url] signed in: through its authorization URL. */
    fun openAuthorized(url: String) {
        viewModelScope.launch { resolveAndLoad(url) }
    }

    /** A file the page starts to download: queued with the session's token, under its disposition's name. */
    fun startDownload(file: FileToDownload) {
        fileToDownload = file
        viewModelScope.launch { DownloadFileNameFlow(this@WebViewViewModel)() }
    }

    /** The page's initWebCallApi: its service's version, which a bug report from this screen names. */
    fun onInitWebCall(payload: InitWebCallApiPayload) {
        orderedEntries.entries[getKey()] = payload.serviceVersion
    }

    /** The page's refreshData: the dashboard widgets it names leave the cache, so they load afresh. */
    fun refreshData(widgets: List<String>) {
        viewModelScope.launch { GlobalContext.get().get<FeatureRepository>().removeFeatures(widgets) }
    }

    /** The page's close: back from the screen. */
    fun close() {
        viewModelScope.launch { sharedRouter.popScreen() }
    }

    /**
     * The page's showErrorScreen for the page at [url]: the error page, kept for the bug report (guess:
     * its id is the request's, its label the message, its count the status, its header the texts).
     */
    fun showErrorScreen(url: String, payload: SheetDefinition) {
        showErrorPage(url, payload.label, payload.header?.title, payload.header?.subtitle, payload.count, payload.id, payload.extras?.toString())
    }

    companion object {
        @JvmField
        val DEFAULT_STATE: Any = Unit
    }
}
