/*
 * Periodic background work that fetches the widget data with the flag true. It turns failures into
 * limited retries.
 */
package ru.yandex.team.app.clean.features.widgets.evdeBex.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import widget.evdeBexRepository

class EvdeBexWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        val res = evdeBexRepository(context).fetchWidgetData(true)

        // A failed refresh is retried a few times before giving up.
        return if (res.isFailure && runAttemptCount <= 3) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
