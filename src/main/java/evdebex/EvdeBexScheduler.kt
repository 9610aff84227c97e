/*
 * Refreshes the widget data once, then registers an hourly background job under a fixed unique
 * name. The job needs a network connection and first runs an hour after it is registered. If work
 * with that name already exists, the KEEP policy leaves it as it is, so repeated calls keep a
 * single job.
 */
package evdebex

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import widget.evdeBexRepository
import java.util.concurrent.TimeUnit
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.EvdeBexWorker

internal suspend fun scheduleEvdeBexWork(context: Context) {
    val repository = evdeBexRepository(context)
    // The widget gets data right away, because the periodic job's first run waits an hour because
    // of the initial delay.
    repository.fetchWidgetData(skipWidgetUpdate = false)
    val workManager = WorkManagerImpl.getInstance(context)
    val evdeBexWorkRequest = PeriodicWorkRequestBuilder<EvdeBexWorker>(
        repeatInterval = 1,
        repeatIntervalTimeUnit = TimeUnit.HOURS
    )
    // The tag is the same string as the unique name; MidaTro.onDelete cancels the work by that
    // name.
    evdeBexWorkRequest.addTag("SPIRIT_ANIMAL_WORK")
    evdeBexWorkRequest.setConstraints(
        Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresBatteryNotLow = false,
            requiresStorageNotLow = false,
            contentTriggerUpdateDelayMillis = -1L,
            contentTriggerMaxDelayMillis = -1L,
        )
    )
    // Linear backoff waits one, two, three minutes and so on for each retry the worker asks for.
    evdeBexWorkRequest.setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
    evdeBexWorkRequest.setInitialDelay(1, TimeUnit.HOURS)
    workManager.enqueueUniquePeriodicWork("SPIRIT_ANIMAL_WORK", ExistingPeriodicWorkPolicy.KEEP, evdeBexWorkRequest.build())
}
