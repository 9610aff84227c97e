package com.yandex.passport.sloth.ui.webview

/**
 * The load errors that carry no details: no connection, an HTTP 4xx or 5xx answer, or the
 * renderer process gone.
 */
class SimpleLoadError private constructor(private val label: String) : LoadError2() {
    override fun toString(): String = label

    companion object {
        @JvmField val CONNECTION = SimpleLoadError("Connection")
        @JvmField val HTTP_4XX = SimpleLoadError("Http4xx")
        @JvmField val HTTP_5XX = SimpleLoadError("Http5xx")
        @JvmField val RENDER_PROCESS_GONE = SimpleLoadError("RenderProcessGone")
    }
}
