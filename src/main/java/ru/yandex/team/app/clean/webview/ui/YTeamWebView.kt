/*
 * Hosts a web page in a WebView and connects it to native code through a JavaScript object named
 * "Android". Each constructor runs the injection once and configures the settings. It then
 * installs the web view client, a chrome client, a download listener and the bridge. The bridge
 * forwards each page call to dispatchWebCall. That method decodes the call's JSON params for its
 * request type and hands the result to whichever listener the host screen registered through the
 * set methods. It then posts a WebCallRunnable carrying the call's token. Injection must finish
 * before any lateinit field is read.
 */
package ru.yandex.team.app.clean.webview.ui

import Jj.Logs
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import chrome.YTeamWebChromeClient as a_2
import app.gap.network.ApiConfig
import dagger.hilt.android.internal.managers.ViewComponentManager as ComponentManager
import app.webview.WebViewHolder
import app.metrica.NetworkModule
import auth.webview.JsValueCallback
import auth.webview.WebCallRunnable
import kotlinx.serialization.json.Json
import dagger.hilt.internal.GeneratedComponentManager
import app.console.Logger as MessageLevelFormatter
import app.launch.ServiceLocator
import app.icons.ConfigBuilder
import app.webview.EmitChallengeEventContinuation
import app.webview.EmitWebCaseContinuation
import app.webview.InitWebCallListener
import app.webview.LoadUrlContinuation
import app.webview.OpenUrlListener
import app.webview.PassportRedirectListener
import app.webview.ResponseListener
import app.webview.SetHeaderListener
import app.webview.ShareListener
import app.webview.UpdateAuthListener
import app.webview.ViewEventListener
import app.webview.WebChromeClientListener
import app.webview.WebViewDownloadListener
import app.webbridge.WebAppBridge
import app.di3.ScreenComponent
import app.almevo.YTeamWebViewClient
import app.model3.ReportEventPayload as AccountParams
import app.model3.FileToDownload as AuthPayload
import app.model3.OpenUrlPayload as BindingCoroutine
import app.model3.ReportErrorPayload as CountrySuggestionUseCase
import app.model3.DebugLogPayload as LogRequest
import app.model3.InitWebCallApiPayload as ServiceInit
import app.model3.SharePayload as ShareRequest
import app.model3.SheetDefinition
import app.model3.SheetList
import app.model3.SetHeaderPayload as StateRequest
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform
import analytics.AnalyticsReporter
import app.bridge2.BridgeRequestType

/**
 * Lint checks are suppressed because the constructors enable JavaScript and register a JavaScript
 * interface.
 */
@SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
class YTeamWebView : WebView, GeneratedComponentManager<Any?> {

    /**
     * Created lazily on the first generatedComponent call and reused after that.
     */
    private var componentManager: ComponentManager? = null
    /**
     * Every call returns the component of the single manager held in componentManager, creating
     * that manager the first time.
     */
    public override fun generatedComponent(): Any? {
        if (componentManager == null) {
            componentManager = ComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Guards initInjection so that a second call does nothing and the fields are assigned only
     * once.
     */
    private var injected = false
    fun initInjection() {
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the generated component is not a
            // ScreenComponent.
            val component = generatedComponent() as ScreenComponent
            val module = component.module
            // urls, json and analyticsService come from ServiceLocator keyed on
            // module.clientConfig. The other three fields come from component providers and are
            // cast to the field types.
            urls = ServiceLocator.getQuaternaryService(module.clientConfig)
            yTeamConfigRepository = component.interactorProvider.get() as ConfigBuilder
            json = ServiceLocator.getSecondaryService(module.clientConfig)
            analyticsService = ServiceLocator.getPrimaryService(module.clientConfig)
            appLogRepository = component.repositoryProvider.get() as NetworkModule
            messageLevelFormatter = component.viewProvider.get() as MessageLevelFormatter
        }
    }

    /**
     * Used when the view is created from code; the attribute constructor below repeats the same
     * setup.
     */
    constructor(context: Context) : super(context) {
        // Injection is skipped in the layout editor, and so is the rest of the setup, because it
        // reads lateinit fields that are only assigned when injection has run.
        if (isInEditMode) {
            return
        }
        // Must run before YTeamWebViewClient is built, because its arguments are lateinit fields
        // that would throw UninitializedPropertyAccessException if still unassigned.
        initInjection()
        webViewClientImpl = YTeamWebViewClient(
            yTeamConfigRepository,
            urls,
            analyticsService,
            WebViewHolder(this)
        )
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams = params
        // Clips the drawn page to the view's outline, so a rounded background outline also rounds
        // the web content.
        clipToOutline = true
        // File access stays on, but pages loaded from file URLs may not read other file URLs or
        // content from other origins.
        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            displayZoomControls = false
            // Appends a marker to the default user agent of this view's own settings, so pages can
            // tell they run inside the app.
            userAgentString = userAgentString + " YTeamApp-Android"
        }
        // The client is also kept in a field, because reload resets its interceptCount.
        setWebViewClient(webViewClientImpl)
        // Every bridge call is handed to dispatchWebCall with its request type, token and raw
        // params string.
        val webAppBridge = WebAppBridge(yTeamConfigRepository) { method, token, params ->
            dispatchWebCall(method, token, params)
        }
        setWebChromeClient(a_2(this))
        // The page reaches the bridge as window.Android. WebView calls interface methods on its
        // own background thread, not the UI thread.
        addJavascriptInterface(webAppBridge, "Android")
        // Resolves to whichever setDownloadListener overload matches WebViewDownloadListener's
        // type. The class's own overload only fills the downloadListener field that
        // deliverAuthToken reads.
        setDownloadListener(WebViewDownloadListener(this))
    }

    /**
     * Used when the view is inflated from XML; the setup is identical to the single-argument
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            return
        }
        initInjection()
        webViewClientImpl = YTeamWebViewClient(
            yTeamConfigRepository,
            urls,
            analyticsService,
            WebViewHolder(this)
        )
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams = params
        clipToOutline = true
        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            displayZoomControls = false
            userAgentString = userAgentString + " YTeamApp-Android"
        }
        setWebViewClient(webViewClientImpl)
        val webAppBridge = WebAppBridge(yTeamConfigRepository) { method, token, params ->
            dispatchWebCall(method, token, params)
        }
        setWebChromeClient(a_2(this))
        addJavascriptInterface(webAppBridge, "Android")
        setDownloadListener(WebViewDownloadListener(this))
    }

    /**
     * Assigned only by initInjection, so in edit mode these stay unassigned and must not be read.
     */
    lateinit var urls: ApiConfig
    lateinit var yTeamConfigRepository: ConfigBuilder
    lateinit var json: Json
    lateinit var analyticsService: AnalyticsReporter
    lateinit var appLogRepository: NetworkModule
    lateinit var messageLevelFormatter: MessageLevelFormatter
    var serviceID: String = ""
    private lateinit var webViewClientImpl: YTeamWebViewClient
    internal var passportRedirectListener: PassportRedirectListener? = null
    private var openUrlListener: OpenUrlListener? = null
    private var updateAuthListener: UpdateAuthListener? = null
    internal var webViewClientListener: ViewEventListener? = null
    private var closeListener: EmitWebCaseContinuation? = null
    private var initWebCallListener: InitWebCallListener? = null
    private var setHeaderListener: SetHeaderListener? = null
    private var responseListener: ResponseListener? = null
    private var shareListener: ShareListener? = null
    internal var openFileListener: ((ValueCallback<Array<Uri>>) -> Unit)? = null
    private var estimateCompleteListener: LoadUrlContinuation? = null
    private var onDrawerOpenedListener: ((Boolean) -> Unit)? = null
    private var readyToShowBlock: (() -> Unit)? = null
    internal var webChromeClientListener: WebChromeClientListener? = null
    private var downloadListener: EmitChallengeEventContinuation? = null
    private var showErrorScreenListener: ((SheetDefinition) -> Unit)? = null
    internal var errorListener: ((WebResourceRequest?, WebResourceError?, () -> Unit?) -> Unit?)? = null
    private var refreshDataListener: ((SheetList) -> Unit)? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * While an onDrawerOpened block is set, every touch event, including each move, evaluates a
     * script. Its result reaches the block asynchronously through JsValueCallback. The event
     * itself is always passed to super unchanged.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        onDrawerOpenedListener?.let { block ->
            // Asks the page whether a drawer, modal or lightbox is currently open
            val js = "\n                (function() {\n" +
                "                    return document.getElementsByClassName(\"Drawer_visible\").length > 0 ||\n" +
                "                        document.getElementsByClassName(\"Modal_visible\").length > 0 ||\n" +
                "                        document.getElementsByClassName(\"yarl__portal_open\").length > 0\n" +
                "                })();\n            "
            evaluateJavascript(js, JsValueCallback(2, block))
        }
        return super.onTouchEvent(event)
    }

    /**
     * Resets the client's interceptCount to zero before reloading, so the count starts again for
     * the reloaded page.
     */
    override fun reload() {
        webViewClientImpl.interceptCount = 0
        super.reload()
    }

    /**
     * Does nothing when no download listener is set. With a listener set, both arguments must be
     * non-null, or the !! operator throws NullPointerException.
     */
    fun deliverAuthToken(encodedTA: String?, token: String?) {
        downloadListener?.let { listener ->
            val authPayload = AuthPayload(encodedTA!!, token!!)
            listener.startDownload(authPayload)
        }
    }

    // Handles a call made by the page through the JavaScript bridge, then answers it by token
    fun dispatchWebCall(
        method: BridgeRequestType,
        token: String,
        params: String
    ) {
        // Branches on the enum's ordinal, so the order of BridgeRequestType constants decides
        // which branch runs; reordering them changes the dispatch. For example, ordinal 5 passes
        // the call's token to updateAuthListener. An ordinal above 14 throws, and then no runnable
        // is posted.
        when (method.ordinal) {
            0 -> {
                // Params are decoded only when a listener is set; otherwise the call is skipped
                // but still answered below.
                initWebCallListener?.let { listener ->
                    val serviceInit: ServiceInit = json.decodeFromString(
                        ServiceInit.serializer(),
                        params
                    )
                    listener.initializeScreen(serviceInit)
                }
            }
            1 -> {
                readyToShowBlock?.invoke()
            }
            2 -> {
                openUrlListener?.let { listener ->
                    val response: BindingCoroutine = json.decodeFromString(
                        BindingCoroutine.serializer(),
                        params
                    )
                    listener.handleOpenUrl(response)
                }
            }
            3 -> {
                // Error reports are always sent, whatever listeners are set. The page's message
                // becomes the event name, with category "browser", both platforms and the payload
                // data attached.
                val response: CountrySuggestionUseCase = json.decodeFromString(
                    CountrySuggestionUseCase.serializer(),
                    params
                )
                analyticsService.reportEvent(
                    response.message,
                    "browser",
                    AnalyticsError(null),
                    "Бридж reportError",
                    setOf(Platform.ANDROID, Platform.IOS),
                    "data" to response.data
                )
            }
            4 -> {
                // Events are reported like errors, but the page-supplied name is the event name
                // and AnalyticsSource replaces the error object.
                val accountParams: AccountParams = json.decodeFromString(
                    AccountParams.serializer(),
                    params
                )
                analyticsService.reportEvent(
                    accountParams.name,
                    "browser",
                    AnalyticsSource,
                    "Бридж reportEvent",
                    setOf(Platform.ANDROID, Platform.IOS),
                    "data" to accountParams.data
                )
            }
            5 -> {
                // Only the token is used here; params is ignored.
                updateAuthListener?.onAuthToken(token)
            }
            6 -> {
                val logRequest: LogRequest = json.decodeFromString(
                    LogRequest.serializer(),
                    params
                )
                val logger = Logs.logger
                // The tag is set on the shared logger before the page's text is written.
                logger.tag("DEBUG_LOG")
                logger.log(logRequest.text)
            }
            7 -> {
                // Receives the params string undecoded, together with the token.
                responseListener?.handleHeaderResponse(params, token)
            }
            8 -> {
                setHeaderListener?.let { listener ->
                    val stateRequest: StateRequest = json.decodeFromString(
                        StateRequest.serializer(),
                        params
                    )
                    listener.applyState(stateRequest)
                }
            }
            9 -> {
                // Lets the page ask the host screen to close.
                closeListener?.closeScreen()
            }
            10 -> {
                shareListener?.let { listener ->
                    val shareRequest: ShareRequest = json.decodeFromString(
                        ShareRequest.serializer(),
                        params
                    )
                    listener.handleShare(shareRequest)
                }
            }
            11 -> {
                // The decoded SheetList is handed straight to the refresh block.
                refreshDataListener?.let { listener ->
                    val sheetList: SheetList = json.decodeFromString(
                        SheetList.Companion.serializer(),
                        params
                    )
                    listener(sheetList)
                }
            }
            12 -> {
                // Takes no params; only signals the registered listener.
                estimateCompleteListener?.onEstimateComplete()
            }
            13 -> {
                // Nothing to do for this request type
            }
            14 -> {
                // The decoded SheetDefinition is handed to the block that shows the error screen.
                showErrorScreenListener?.let { listener ->
                    val sheetDefinition: SheetDefinition = json.decodeFromString(
                        SheetDefinition.Companion.serializer(),
                        params
                    )
                    listener(sheetDefinition)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Runs after every branch that returned normally, including branch 13. View.post queues
        // the runnable for the UI thread.
        post(WebCallRunnable(this, token, 2))
    }

    /**
     * Each setter replaces any earlier listener of its kind, so only one listener per kind
     * receives calls. Passing a new one silently drops the previous one.
     */
    fun setCloseListener(listener: EmitWebCaseContinuation) {
        closeListener = listener
    }

    /**
     * Fills the field read by deliverAuthToken; it does not replace WebView's own download
     * listener.
     */
    fun setDownloadListener(listener: EmitChallengeEventContinuation) {
        downloadListener = listener
    }

    fun setEstimateCompleteListener(listener: LoadUrlContinuation) {
        estimateCompleteListener = listener
    }

    fun setInitWebCallListener(listener: InitWebCallListener) {
        initWebCallListener = listener
    }

    /**
     * Enables the script check in onTouchEvent, so set it only when touches should query the page.
     */
    fun setOnDrawerOpenedListener(block: (Boolean) -> Unit) {
        onDrawerOpenedListener = block
    }

    /**
     * Stored for other classes in the module to call; nothing in this class invokes it.
     */
    fun setOnError(listener: (WebResourceRequest?, WebResourceError?, () -> Unit?) -> Unit?) {
        errorListener = listener
    }

    fun setOnOpenFile(block: (ValueCallback<Array<Uri>>) -> Unit) {
        openFileListener = block
    }

    fun setOnRefreshData(listener: (SheetList) -> Unit) {
        refreshDataListener = listener
    }

    fun setOnShowErrorScreen(listener: (SheetDefinition) -> Unit) {
        showErrorScreenListener = listener
    }

    fun setOpenUrlListener(listener: OpenUrlListener) {
        openUrlListener = listener
    }

    fun setPassportRedirectListener(listener: PassportRedirectListener) {
        passportRedirectListener = listener
    }

    /**
     * Called with no arguments when the page sends request type 1.
     */
    fun setReadyToShowListener(block: () -> Unit) {
        readyToShowBlock = block
    }

    /**
     * Receives the raw params and the token of request type 7.
     */
    fun setResponseListener(listener: ResponseListener) {
        responseListener = listener
    }

    fun setSetHeaderListener(listener: SetHeaderListener) {
        setHeaderListener = listener
    }

    fun setShareListener(listener: ShareListener) {
        shareListener = listener
    }

    /**
     * Receives the bridge token of request type 5.
     */
    fun setUpdateAuthListener(listener: UpdateAuthListener) {
        updateAuthListener = listener
    }

    fun setWebChromeClientListener(listener: WebChromeClientListener) {
        webChromeClientListener = listener
    }

    fun setWebViewClientListener(listener: ViewEventListener) {
        webViewClientListener = listener
    }
}
