package chrome

import app.webview.WebChromeClientListener
import auth.webview.WebViewViewModel

/**
 * The web screen's chrome-client listener (WebViewInitializer sets it on YTeamWebView): the view's
 * chrome client reaches the screen's model through it to lay a page's full-screen video over the
 * activity and take it off again.
 */
class WebChromeListener(val viewModel: WebViewViewModel) : WebChromeClientListener
