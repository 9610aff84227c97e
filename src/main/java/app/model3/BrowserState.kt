package app.model3

/**
 * What a web sheet shows (WebServiceScreen's uiState, SlothWebFragment's WebViewSink kind 0): the
 * progress while the page loads, the zero screen when offline, or the page itself.
 */
sealed interface BrowserState

object LoadingState : BrowserState

object ZeroState : BrowserState

object ContentState : BrowserState
