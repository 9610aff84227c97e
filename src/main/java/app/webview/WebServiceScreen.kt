/*
 * Backs a web-service screen shown as a sheet. It holds the screen's Args and its loading and
 * content state, and it turns page and navigation calls into one-shot events that the sheet
 * collects. loadAuthUrl is the entry point: when offline it switches to the zero state, and
 * otherwise it loads the URL either directly or through its authorized form. args must be set
 * before the key, the name or any loading method is used, and shownAsSheet must be set before the
 * model is cleared, so that clearing can pop the sheet stack.
 */
package app.webview

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.flow.collect.ServiceCatalog
import app.icons.DownloadsRepository
import app.locale.LanguageResolver
import app.metrica.CountryRepository
import app.metrica.HistogramsManager
import app.model3.BrowserState as WebScreenState
import app.model3.ContentState
import app.model3.LoadingState
import app.model3.ZeroState
import app.navigation.DeeplinkManager
import app.navigation.Navigator
import app.navigation.Router as SharedRouter
import app.obroto.ConnectivityChecker
import app.overlay.OverlayHost
import app.ui2.TimeProvider2
import auth.webview.BrowserViewModel
import dg.ErrorReporter
import eg.DispatcherProvider
import profile.ProfileRepository as ProfileBinding

import app.share.PreferenceRepository
import app.share.ToastManager

import io.appmetrica.analytics.MviEventsReporter
import io.appmetrica.analytics.MviScreen

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WebServiceScreen(
    context: Context,
    authRepository: AuthSessionManager,
    private val deeplinkRouter: Navigator,
    deeplinkManager: DeeplinkManager,
    val bottomSheetStack: WalletRepository,
    networkRepository: ConnectivityChecker,
    private val tokenStore: ProfileBinding,
    timerService: CountryRepository,
    analyticsReporter: AnalyticsReporter,
    servicesRepository: ServiceCatalog,
    val reporter: MviEventsReporter,
    downloadsRepository: DownloadsRepository,
    toastManager: ToastManager,
    downloadsManager: PreferenceRepository,
    formatOfficeMapsUrl: DispatcherProvider,
    histogramsManager: HistogramsManager,
    localeProvider: LanguageResolver,
    webviewBugRepository: ErrorReporter,
    timeProvider: TimeProvider2,
    sharedRouter: SharedRouter,
    ) : BrowserViewModel(
    authRepository = authRepository,
    timerService = timerService,
    analyticsReporter = analyticsReporter,
    deeplinkManager = deeplinkManager,
    servicesRepository = servicesRepository,
    localeProvider = localeProvider,
    networkRepository = networkRepository,
    histogramsManager = histogramsManager,
    downloadsRepository = downloadsRepository,
    toastManager = toastManager,
    downloadsManager = downloadsManager,
    formatOfficeMapsUrl = formatOfficeMapsUrl,
    webviewBugRepository = webviewBugRepository,
    errorMapper = timeProvider,
    sharedRouter = sharedRouter,
), OverlayHost, MviScreen {

    /**
     * Set by the owner before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: Args
    /**
     * When true, onCleared pops one entry off bottomSheetStack.
     */
    var shownAsSheet: Boolean = false

    /**
     * Starts true, and nothing in this class changes it.
     */
    private val visible = MutableStateFlow(true)

    override fun isVisible(): StateFlow<Boolean> = visible

    /**
     * Computed once from args.url; later changes to args do not change the key.
     */
    @get:JvmName("lazyKey")
    private val key: String by lazy { args.url }

    override fun getKey(): String = key

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Starts as LoadingState, becomes ZeroState when offline and becomes ContentState when a page
     * finishes.
     */
    private val _uiState = MutableStateFlow<WebScreenState>(LoadingState)
    val uiState = _uiState.asStateFlow()

    // These one-shot event channels are unbounded and received as flows: each event goes to one
    // collection, and the sheet collects them again each time it starts.
    private val _loadUrlEvents = Channel<String>(Channel.UNLIMITED)
    val loadUrlEvents = _loadUrlEvents.receiveAsFlow()

    private val _scriptEvents = Channel<String>(Channel.UNLIMITED)
    val scriptEvents = _scriptEvents.receiveAsFlow()

    private val _openUrlEvents = Channel<String>(Channel.UNLIMITED)
    val openUrlEvents = _openUrlEvents.receiveAsFlow()

    private val _reloadEvents = Channel<Unit>(Channel.UNLIMITED)
    /**
     * Emits each Unit sent through sameUrlEvents.
     */
    val reloadEvents = _reloadEvents.receiveAsFlow()
    /** The sheet's fragment asks for a reload when the page on top is opened again. */
    val sameUrlEvents: SendChannel<Unit> get() = _reloadEvents

    /** The sheet's error view shows while offline (the zero state). */
    val isErrorVisible = uiState.map { it == ZeroState }

    private val _closeEvents = Channel<Unit>(Channel.UNLIMITED)
    /**
     * Close requests come both from the router host and from onEstimateComplete.
     */
    val closeEvents = merge(deeplinkRouter.host.closeEvents, _closeEvents.receiveAsFlow())

    override fun isAuthFlowActive(): Boolean = false

    /**
     * The send runs in a coroutine, so the call returns at once; the unlimited channel keeps
     * events until they are collected.
     */
    override fun openUrl(url: String) {
        viewModelScope.launch {
            _openUrlEvents.send(url)
        }
    }

    override fun loadUrl(url: String) {
        viewModelScope.launch {
            _loadUrlEvents.send(url)
        }
    }

    /**
     * Substitutes the key into the placeholder; for example, key "abc" gives "web_service_abc".
     */
    override fun getName(): String = "web_service_(key)".replace("(key)", key)

    fun loadAuthUrl() {
        // When offline, nothing loads and isErrorVisible turns true.
        if (!networkRepository.isNetworkAvailable()) {
            _uiState.value = ZeroState
            return
        }
        viewModelScope.launch {
            val args = args
            if (args.withPassport) {
                // Both branches end in loadUrl, which itself launches, so the URL event is sent
                // asynchronously.
                loadWithPassport(args.url)
            } else {
                loadUrl(args.url)
            }
        }
    }

    // Loads the authorized variant of the url when one is available.
    fun loadWithPassport(url: String) {
        viewModelScope.launch {
            val authUrl = authRepository.getAuthorizationUrl(Uri.parse(url))
            // A null authorization URL loads nothing and leaves the state unchanged.
            if (authUrl != null) {
                loadUrl(authUrl)
            }
        }
    }

    override fun dismiss() {
        // Throws NullPointerException when Args.bugUrl is null, so dismiss needs a bug URL.
        deeplinkRouter.host.openUrl(args.bugUrl!!, true)
    }

    override fun onCleared() {
        super.onCleared()
        // super.onCleared runs first, and the stack pops only for screens shown as a sheet.
        if (shownAsSheet) {
            bottomSheetStack.stack.pop()
        }
    }

    /** The sheet's page starts loading: the spinner shows. */
    fun onPageLoading() {
        _isLoading.value = true
    }

    /** The sheet's page has loaded: the spinner goes, the page shows. */
    fun onPageFinished() {
        _isLoading.value = false
        // Switching to ContentState also hides the error view.
        _uiState.value = ContentState
    }

    /** The page's formsAssessmentSuccess: the form is sent, so its sheet closes. */
    fun onEstimateComplete() {
        // trySend does not suspend and the channel is unbounded, so this can run from any
        // callback.
        _closeEvents.trySend(Unit)
    }

    override fun onUrlChanged(js: String) {
        viewModelScope.launch {
            // The given script string goes out as a one-shot event on scriptEvents.
            _scriptEvents.send(js)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
