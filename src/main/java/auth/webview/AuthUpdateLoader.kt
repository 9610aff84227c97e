package auth.webview

/**
 * Queues an auth update request and, for the first queued one, opens the URL obtained for the auth web view.
 */
class AuthUpdateLoader(
    private val presenter: BrowserViewModel,
    private val tag: String
) {
    suspend operator fun invoke() {
        // Cancels the running timer first, so the interval later reported covers the latest
        // request.
        presenter.timerService.startTimer("UPDATE_AUTH_TIMER_TAG")
        presenter.pendingRequests.add(tag)
        // Only the first queued tag starts an update; later tags wait for the same reply.
        if (presenter.pendingRequests.size > 1) return
        val url = presenter.authRepository.getAuthorizationUrl(BrowserViewModel.AUTH_WEBVIEW_URL)
        // With no URL, nothing opens and the tag stays queued.
        if (url != null) {
            presenter.openUrl(url)
        }
    }
}
