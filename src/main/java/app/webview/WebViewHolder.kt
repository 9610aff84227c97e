package app.webview

import android.webkit.WebView

/** Holds the web view a YTeamWebViewClient serves; the client reads the view's listeners through it. */
class WebViewHolder(val webView: WebView)
