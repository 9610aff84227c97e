package app.webview

/**
 * YTeamWebView's chrome-client listener (set by the web screen's host); the view's chrome client
 * reaches the screen's view model through it. The view calls no member of it.
 */
interface WebChromeClientListener
