/*
 * Refreshes the widgets once, then registers an hourly VelroZoWorker job that needs a network
 * connection. The job is queued under one unique name, so repeated calls leave an already queued
 * job in place instead of stacking or restarting it.
 */
package app.widget

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoWorker
import java.util.concurrent.TimeUnit

suspend fun scheduleVelroZo(context: Context, store: androidx.glance.GlanceId?) {
    VelroZoWidget.serviceHelper.refreshWidgets(context, store, true)
    val workManager = WorkManager.getInstance(context)

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // With the one-hour initial delay, the first worker run comes an hour after the refresh above.
    // A retried run waits 1 minute, then 2, then 3, growing linearly.
    val request = PeriodicWorkRequestBuilder<VelroZoWorker>(1, TimeUnit.HOURS)
        .addTag("BADGE_BALANCE_WORK")
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
        .setInitialDelay(1, TimeUnit.HOURS)
        .build()

    // KEEP drops this new request whenever a job with this name already exists.
    workManager.enqueueUniquePeriodicWork(
        "BADGE_BALANCE_WORK",
        ExistingPeriodicWorkPolicy.KEEP,
        request
    )

}
