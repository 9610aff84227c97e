/*
 * A WebView that sets itself up at construction, starts a timer before each page load and sends
 * URL callbacks to a listener that can be swapped. Its init block injects a CountryRepository from
 * the Hilt view component, except in the layout editor. It then sets full-width layout and outline
 * clipping, enables JavaScript, DOM storage and database storage, and installs one
 * UrlCallbackClient. setListener changes only that client's target, so the client itself is never
 * reinstalled.
 */
package ru.yandex.team.app.clean.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.di3.ScreenComponent
import app.di3.timerServiceProvider
import dagger.hilt.internal.GeneratedComponentManager
import app.metrica.CountryRepository
import app.almevo.UrlCallbackClient as WebViewClientDispatcher
import app.almevo.UrlCallback
import app.webview.WebViewEntryPoint

class AuthWebView : WebView, GeneratedComponentManager<Any> {

    @JvmField
    var component: ViewComponentManager? = null
    @JvmField
    var injected: Boolean = false
    lateinit var timerService: CountryRepository
    @JvmField
    val webViewClient = WebViewClientDispatcher()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // In the layout editor injection is skipped, so timerService stays uninitialized and
        // loadUrl would throw UninitializedPropertyAccessException.
        if (!isInEditMode) {
            injectIfNeeded()
        }

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipToOutline = true

        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        setWebViewClient(webViewClient)
    }

    // Injects the timer service once from the view's component.
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            timerService = (generatedComponent() as WebViewEntryPoint as ScreenComponent).module.timerServiceProvider.get() as CountryRepository
        }
    }

    override fun generatedComponent(): Any {
        if (component == null) {
            // Created without a lock on first call and reused afterwards, since the view is built
            // and used on the UI thread.
            component = ViewComponentManager(this, false)
        }
        return component!!.generatedComponent()
    }

    override fun loadUrl(url: String) {
        // The timer starts before the load is handed to the WebView, so the time measured includes
        // the whole page load.
        timerService.startTimer("LOAD_INVISIBLE_WV_TIMER_TAG")
        super.loadUrl(url)
    }

    fun setListener(listener: UrlCallback) {
        webViewClient.target = listener
    }
}
