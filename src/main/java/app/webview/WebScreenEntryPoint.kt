package app.webview

/** The entry point of YTeamWebView's injection: the screen component implements it. */
interface WebScreenEntryPoint
