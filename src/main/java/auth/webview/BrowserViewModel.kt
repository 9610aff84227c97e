/*
 * Holds a browser screen's state as state flows: the current page-load action and the error page
 * to show. Each call to setState cancels earlier jobs and starts a 30-second timeout, which clears
 * the status and sets an unknown error unless an error is already set. Redirects store their
 * retpath, and handleUri later compares loaded URIs with it. While requests are pending, handleUri
 * instead reacts to ping paths; both cases start coroutine handlers in viewModelScope.
 * showErrorPage reports each error page to analytics and stores it in the error reporter under
 * this view model's hash code, and onCleared removes it.
 */
package auth.webview

import analytics.AnalyticsReporter
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.AuthSessionManager
import app.flow.collect.ServiceCatalog
import app.metrica.CountryRepository
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.navigation.Router
import app.obroto.ConnectivityChecker
import app.share.PreferenceRepository
import app.share.ToastManager
import app.locale.LanguageResolver
import app.errors.ErrorState
import app.ui2.ErrorType
import state.TimeProvider as ErrorStateFactory
import app.icons.DownloadsRepository
import dg.ErrorReporter
import eg.DispatcherProvider
import app.pageload.PageLoadAction
import ui.UiResources
import app.text.StringWrapper
import app.text.toLazyWrapper
import tracking.AnalyticsSource
import tracking.Platform
import app.weberrors.WebErrorInfo
import app.model3.FileToDownload
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Abstract base ViewModel for in-app browser screens.
 *
 * Handles auth tokens, analytics, error pages, state management and ping detection.
 *
 * [BrowserViewModel] subclasses provide:
 * - [getKey] — key for analytics identification
 * - [openUrl], [loadUrl], [onUrlChanged] — screen-specific URL handling
 * - [isAuthFlowActive]
 */
abstract class BrowserViewModel(
    val authRepository: AuthSessionManager,
    val timerService: CountryRepository,
    val analyticsReporter: AnalyticsReporter,
    protected val deeplinkManager: DeeplinkManager,
    protected val servicesRepository: ServiceCatalog,
    protected val formatOfficeMapsUrl: DispatcherProvider,
    protected val networkRepository: ConnectivityChecker,
    protected val histogramsManager: HistogramsManager,
    val downloadsRepository: DownloadsRepository,
    val toastManager: ToastManager,
    protected val downloadsManager: PreferenceRepository,
    protected val localeProvider: LanguageResolver,
    protected val webviewBugRepository: ErrorReporter,
    protected val errorMapper: ErrorStateFactory,
    protected val sharedRouter: Router,
) : ViewModel() {

    /**
     * The current page-load action; null means none, as after the timeout fires or an error page
     * is shown.
     */
    internal val _status = MutableStateFlow<PageLoadAction?>(null)
    val status: StateFlow<PageLoadAction?> = _status.asStateFlow()

    /**
     * Set through compareAndSet(null, ...) by the timeout and by showErrorPage, so the first error
     * stays until initialize resets it.
     */
    private val _error = MutableStateFlow<ErrorState?>(null)
    val error: StateFlow<ErrorState?> = _error.asStateFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _contentVisible = MutableStateFlow(true)
    val contentVisible: StateFlow<Boolean> = _contentVisible.asStateFlow()

    private var isAuthUpdating: Boolean = false
    private var authJob: Any? = null
    /**
     * Holds the 30-second loading timeout started by setState.
     */
    private var pingJob: Job? = null
    /**
     * Holds the job started for a ping path in handleUri; cancelJobs cancels it along with
     * pingJob.
     */
    private var pingJobSecondary: Job? = null

    /**
     * Taken from the last redirect's "retpath" query parameter, or null if it had none.
     */
    internal var retPath: String? = null
    /**
     * handleUri reacts to ping paths only while this list is non-empty.
     */
    internal val pendingRequests = mutableListOf<Any>()

    /** The file the page started to download, until DownloadFileNameFlow queues it. */
    var fileToDownload: FileToDownload? = null

    /** Key identifying the screen in analytics. */
    abstract fun getKey(): String

    abstract fun openUrl(url: String)

    /** Loads the given URL in the WebView. */
    abstract fun loadUrl(url: String)

    abstract fun isAuthFlowActive(): Boolean

    abstract fun onUrlChanged(url: String)

    /**
     * Shows a no-internet error when offline, otherwise starts loading.
     */
    open fun initialize() {
        // Cancels any timeout left from an earlier attempt so it cannot overwrite the result of
        // this one.
        cancelJobs()
        // Clears a previous error when online; offline, the error's click handler calls initialize
        // again to retry.
        _error.value = when {
            !networkRepository.isNetworkAvailable() -> errorMapper.createErrorState(
                ErrorType.NoInternet, ::initialize
            )
            else -> null
        }
        // setState starts the 30-second timeout along with the LOADING state.
        if (networkRepository.isNetworkAvailable()) {
            setState(PageLoadAction.LOADING)
        }
    }

    /** Reacts to the ping page while requests are pending, and to reaching the return path. */
    fun handleUri(uri: Uri) {
        if (pendingRequests.isNotEmpty()) {
            val path = uri.path
            // Substring match, so "/ping/status" also counts as a ping path.
            if (path != null && path.contains("/ping")) {
                // Cancels the timeout before the new job is stored, so the old pingJobSecondary is
                // not left running.
                cancelJobs()
                pingJobSecondary = viewModelScope.launch { DelayedResetHandler(this@BrowserViewModel)() }
                viewModelScope.launch {
                    TimerIntervalReporter(this@BrowserViewModel).report()
                }
                // Skips the retpath check for ping paths.
                return
            }
        }

        val path = retPath
        if (path != null && path == uri.toString()) {
            // This job is not stored, so cancelJobs cannot cancel it.
            viewModelScope.launch { DelayedResetHandler(this@BrowserViewModel)() }
        }
    }

    fun handleExternalUri(uri: Uri) {
        viewModelScope.launch { deeplinkManager.emitDeeplink(uri, false) }
    }

    // --- Auth token handling ---

    /** Marks the auth as updating and applies the new token. */
    fun updateAuthToken(token: String) {
        // setState runs before the token is applied, so the 30-second timeout also covers the auth
        // update.
        isAuthUpdating = true
        setState(PageLoadAction.UPDATE_AUTH)
        viewModelScope.launch { AuthUpdateLoader(this@BrowserViewModel, token)() }
    }

    // --- Redirects ---

    /**
     * Remembers the redirect's retpath and handles the redirect.
     */
    fun onRedirect(redirectUrl: String) {
        val uri = redirectUrl.toUri()
        // Replaces any earlier retpath, with null when the parameter is absent; getQueryParameter
        // returns the decoded value.
        retPath = uri.getQueryParameter("retpath")

        // Passes the original redirect string, not the parsed URI.
        viewModelScope.launch { DelayedRedirectLoader(this@BrowserViewModel, redirectUrl)() }
    }

    // --- State management ---

    protected fun setState(targetState: PageLoadAction) {
        // Cancels earlier jobs so that only one timeout is pending at a time.
        cancelJobs()

        // Falls back to an unknown error if loading doesn't finish within 30 s
        pingJob = viewModelScope.launch {
            // 30000 ms, or 30 s, before loading is treated as failed.
            delay(30000L)
            _status.value = null
            val errorState = errorMapper.createErrorState(ErrorType.Unknown, ::initialize)
            // Leaves an error that is already shown, such as one from showErrorPage, in place.
            _error.compareAndSet(null, errorState)
        }
        // The status is set after the timeout is launched, so every state set here has a timeout.
        _status.value = targetState
    }

    protected fun showErrorPage(
        url: String,
        message: String,
        title: String? = null,
        subtitle: String? = null,
        status: Int? = null,
        requestId: String? = null,
        extraInfo: String? = null,
    ) {
        // Stops the loading timeout so it does not replace this error page.
        cancelJobs()
        // With no status given, 503 is reported and stored.
        val errStatus = status ?: 503
        val isVPN = networkRepository.isVpnConnected
        val internetSpeed = networkRepository.networkType

        analyticsReporter.reportEvent(
            event = "service_show_error_page",
            component = "browser",
            source = AnalyticsSource,
            message = """
                Показался экран ошибки в веб сервисе
            """.trimIndent(),
            platforms = setOf(Platform.ANDROID, Platform.IOS),
            "key" to getKey(),
            "status" to errStatus,
            "message" to message,
            "service_request_id" to requestId,
            "url" to url,
            "isVpn" to isVPN,
            "internetSpeed" to internetSpeed,
        )

        // Keyed by this view model's hashCode, the same key onCleared uses to remove it.
        webviewBugRepository.putError(
            hash = this.hashCode(),
            error = WebErrorInfo(errStatus, message, requestId, url, internetSpeed, extraInfo, isVPN),
        )
        _status.value = null
        // Only takes effect when no error is set yet; a missing title or subtitle falls back to
        // the UiResources texts.
        _error.compareAndSet(null, errorMapper.createErrorState(
            errorType = ErrorType.NoInternet,
            onClick = ::initialize,
            title = title?.let { StringWrapper(it) } ?: (UiResources.errorPageTitle).toLazyWrapper(),
            subtitle = subtitle?.let { StringWrapper(it) } ?: (UiResources.errorPageSubtitle).toLazyWrapper(),
            errorCode = UiResources.errorPageCode.toLazyWrapper(),
        ))
    }

    // --- Cleanup ---

    override fun onCleared() {
        // Removes the error stored by showErrorPage for this instance.
        webviewBugRepository.clearError(this.hashCode())
    }

    /** Cancel pending jobs (e.g. the 30 s loading timeout). */
    protected fun cancelJobs() {
        // The jobs are cancelled but not reset to null, so cancelling again does nothing.
        pingJob?.cancel()
        pingJobSecondary?.cancel()
    }

    // --- Constants ---

    companion object {
        val PING_URL = "https://staff.example/ping".toUri()

        /** What an auth update opens: the ping page, through the sign-in service's authorization URL. */
        val AUTH_WEBVIEW_URL = PING_URL
    }
}
