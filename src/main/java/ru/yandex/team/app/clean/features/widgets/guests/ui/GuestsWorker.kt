/*
 * Background refresh for the guests widget. It gets its dependencies from the application's Hilt
 * graph and retries on failure.
 */
package ru.yandex.team.app.clean.features.widgets.guests.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import guests.widget.GuestsEntryPoint

class GuestsWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        // The worker is not built by injection here, so the provider comes from the
        // application-level entry point.
        val entryPoint =
            EntryPointAccessors.fromApplication(
                context,
                GuestsEntryPoint::class.java,
            )
        val res = entryPoint.elraNexProvider.get().refreshWidget(true)
        // A failed refresh is retried a few times before giving up.
        return if (res.isFailure && runAttemptCount <= 3) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
