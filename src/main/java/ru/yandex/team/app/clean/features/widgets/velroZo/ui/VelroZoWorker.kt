/*
 * Background worker that calls refreshWidgets with a null GlanceId and the flag set to false. When
 * the returned result is a failure, it asks WorkManager to retry a limited number of times.
 */
package ru.yandex.team.app.clean.features.widgets.velroZo.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget.VelroZoWidget

class VelroZoWorker(private val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return when (VelroZoWidget.serviceHelper.refreshWidgets(context, null, false).isFailure) {
            // runAttemptCount starts at 0, so failures on attempts 0 to 3 give four retries. A
            // failure on the fifth run returns success, which ends the work instead of marking it
            // failed.
            true ->
                if (runAttemptCount <= 3 /* max retries */) {
                    Result.retry()
                } else {
                    Result.success()
                }

            else -> Result.success()
        }
    }
}
