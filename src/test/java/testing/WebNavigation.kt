package testing

import android.net.Uri
import android.webkit.WebResourceRequest

/** A main-frame navigation to [url], as a web view hands it to its client's shouldOverrideUrlLoading. */
fun navigation(url: Uri): WebResourceRequest = object : WebResourceRequest {
    override fun getUrl() = url
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
