package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.MapTrackSpec
import com.yandex.passport.sloth.ui.dependencies.ProgressListener

/**
 * Forwards each wish to the wrapped listener and reports it as a "ui_wish" event.
 */
internal class ReportingWishHandler(
    private val wrapped: ProgressListener,
    private val reporter: InteractorRequestHandler,
) : ProgressListener {
    /**
     * The wrapped listener runs before reporting, so it is still notified even when an unknown
     * wish throws below.
     */
    override fun onProgress(wish: Int) {
        wrapped.onProgress(wish)
        // Only wishes 1 and 2 are mapped; any other value throws after the wrapped listener has
        // already run.
        val event = when (wish) {
            1 -> "BACK"
            2 -> "CANCEL"
            else -> throw NullPointerException()
        }
        // Sends a single-entry map with key "ui_wish", tagged 19.
        reporter.dispatch(MapTrackSpec(mapOf("ui_wish" to event), 19))
    }
}
