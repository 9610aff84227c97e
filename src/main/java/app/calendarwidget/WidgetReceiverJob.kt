/*
 * Runs a widget refresh for a broadcast and finishes the pending result even when the refresh
 * throws.
 */
package app.calendarwidget

import android.content.BroadcastReceiver

class WidgetReceiverJob(
    val job: WidgetRefreshJob,
    val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun run() {
        try {
            job.run()
        } finally {
            pendingResult.finish()
        }
    }
}
