/*
 * Sends the auth-update timer interval to analytics, then answers every queued request with an ok
 * result through onUrlChanged and empties the queue.
 */
package auth.webview

import tracking.AnalyticsSource
import tracking.Platform

/**
 * Reports the measured auth-update interval and resolves queued JS requests.
 */
class TimerIntervalReporter(
    private val presenter: BrowserViewModel
) {
    fun report() {
        val interval = presenter.timerService.getInterval("UPDATE_AUTH_TIMER_TAG").toString()
        presenter.analyticsReporter.reportEvent(
            "time_interval_for_update_auth",
            "browser",
            AnalyticsSource,
            "Время работы бриджа updateAuth (обновление куки)",
            setOf(Platform.ANDROID, Platform.IOS),
            "intervalInMiliseconds" to interval
        )
        presenter.pendingRequests.forEach { onComplete ->
            presenter.onUrlChanged(
                "window.yteamWebview.call('response', { data: { result: 'ok' } }, '$onComplete');"
            )
        }
        // Clearing the queue lets the next AuthUpdateLoader call find it empty and open the auth
        // URL again.
        presenter.pendingRequests.clear()
    }
}
