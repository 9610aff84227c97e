package app.webview

/** The entry point of AuthWebView's injection: the screen component implements it (AuthWebView casts to it). */
interface WebViewEntryPoint
