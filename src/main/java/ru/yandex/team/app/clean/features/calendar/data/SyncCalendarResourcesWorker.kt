/*
 * WorkManager worker that runs one blocking sync on the current CalendarResourceManager and
 * reports success if it returns.
 */
package ru.yandex.team.app.clean.features.calendar.data

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.calendar.resources.CalendarResourceManager

class SyncCalendarResourcesWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            // checkNotNull throws IllegalStateException when no current manager is set. The catch
            // turns this, or any exception from sync, into failure, which WorkManager does not
            // retry.
            val calendarResourceRepository = checkNotNull(CalendarResourceManager.current)
            calendarResourceRepository.sync()

            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }
}
