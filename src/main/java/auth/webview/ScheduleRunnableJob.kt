package auth.webview

/**
 * Collects the repository's flow; never returns.
 */
suspend fun WebViewViewModel.scheduleRunnable() {
    // Calls runnable for every value the dispatcher emits.
    timezoneRepository.dispatcher.collect { runnable() }
}
