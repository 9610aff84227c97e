package com.yandex.passport.sloth.ui

import android.app.Activity
import android.net.http.SslError
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.sloth.SlothActionHandler
import com.yandex.passport.sloth.ui.dependencies.ProgressListener
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import com.yandex.passport.sloth.ui.webview.OtherError
import com.yandex.passport.sloth.ui.webview.SimpleLoadError
import com.yandex.passport.sloth.ui.webview.SlothWebViewController
import com.yandex.passport.sloth.ui.webview.SslLoadError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * One sloth screen, built from its activity's [dependencies]: it lives as long as the activity
 * (its lifecycle follows the activity's), runs the screen's coroutines ([launch]) and hands the
 * screen's ending wishes (1 back, 2 cancel) to [wishConsumer].
 */
class SlothPresenter(
    val dependencies: SlothDependencies,
    val wishConsumer: ProgressListener,
) : LifecycleOwner, CoroutineScope {

    val activity: Activity get() = dependencies.activity

    val stringRepository: SlothStringProvider get() = dependencies.stringRepository

    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    /**
     * The screen's root, built on first use: the page's web view (hidden until a page has loaded) over
     * the placeholder layout (progress, error message, retry).
     */
    internal val ui by lazy { SlothContentView(activity, stringRepository, dependencies.slothUiSettings) }

    /** Ends the screen with a wish code. */
    val resultListener = ResultListener { code -> wishConsumer.onProgress(code) }

    val resultCallback: ResultListener get() = resultListener

    /** The web view's error screen: its actions end the screen the same way. */
    val errorController = SlothWebViewController { action -> resultListener.onResult(action) }

    /** The session's side of the screen (where the screen's events go), null until [handle]. */
    var interactor: UiState? = null
        private set

    /** Loads the session's pages into the web view while the session is the screen's. */
    private var pageLoads: Job? = null

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(
            LifecycleEventObserver { _, event -> lifecycleRegistry.handleLifecycleEvent(event) }
        )
    }

    /**
     * Takes the started session's side of the screen and shows its pages: the web view opens the
     * session's page, the page's commands go to the session (its JS interface), each navigation goes
     * to the URL handler (true: the handler took it, the page is not loaded) and a failed load to its
     * error branch.
     */
    fun handle(data: SlothUiData) {
        // A screen drawn again with the same session keeps its page.
        if (data.interactor === interactor) return
        interactor = data.interactor
        pageLoads?.cancel()
        val session = data.interactor as? SlothActionHandler ?: return
        val webView = ui.webView
        val urlHandler = SlothUrlResultHandler(this, session, 0)
        val errorHandler = SlothUrlResultHandler(this, session, 1)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                urlHandler(request.url.toString()) as Boolean

            override fun onPageFinished(view: WebView, url: String?) {
                // A failed load (its error on the placeholder, with the retry button) stays on the error.
                if (ui.presenter.retryButton.visibility == View.VISIBLE) return
                view.visibility = View.VISIBLE
                ui.presenter.view.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (!request.isForMainFrame) return
                errorHandler(
                    when (error.errorCode) {
                        ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> SimpleLoadError.CONNECTION
                        else -> OtherError(error.errorCode, request.url.toString())
                    }
                )
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                if (!request.isForMainFrame) return
                errorHandler(if (response.statusCode >= 500) SimpleLoadError.HTTP_5XX else SimpleLoadError.HTTP_4XX)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
                errorHandler(SslLoadError(error))
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                errorHandler(SimpleLoadError.RENDER_PROCESS_GONE)
                return true
            }
        }
        SlothJsApi(webView, session.controller.commandInterpreter, session.controller.coroutineScope).attach()
        @Suppress("UNCHECKED_CAST")
        val headers = dependencies.slothWebViewSettings.headers as Map<String, String>
        pageLoads = launch { session.controller.initialUrlProvider.url.collect { webView.loadUrl(it, headers) } }
    }

    /** Runs [block] for as long as the screen lives. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun interface ResultListener {
        fun onResult(code: Int)
    }
}
