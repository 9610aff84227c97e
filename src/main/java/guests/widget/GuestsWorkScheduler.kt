/*
 * Refreshes the guests widget at once, then ensures an hourly GuestsWorker job exists under the
 * unique name "GUESTS_WORK". The KEEP policy leaves an already enqueued job and its schedule
 * untouched, so repeated calls add no duplicates. The one-hour initial delay therefore applies
 * only when the job is first created.
 */
package guests.widget

import android.content.Context
import dagger.hilt.EntryPoints
import ru.yandex.team.app.clean.features.widgets.guests.ui.GuestsWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest.Builder as PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class GuestsWorkScheduler(
    private val context: Context,
) {
    suspend fun run() {
        val widget = EntryPoints.get(
            context.applicationContext,
            GuestsEntryPoint::class.java
        ).elraNexProvider.get()
        // Runs before scheduling so the widget gets data now instead of after the initial delay.
        widget.refreshWidget(false)

        val workManager = WorkManager.getInstance(context)

        // One-hour period with a matching initial delay. With linear backoff from one minute,
        // retries wait about 1, 2, then 3 minutes as the attempt count grows.
        val req = PeriodicWorkRequestBuilder(
            GuestsWorker::class.java, 1, TimeUnit.HOURS
        )
            .addTag("GUESTS_WORK")
            .setConstraints(
                // A connected network, no other requirements, no content URI triggers.
                Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()

        // Unique name "GUESTS_WORK" matches the tag and the name cancelled in
        // ElraNexReceiver.onDelete; renaming one breaks cancellation.
        workManager.enqueueUniquePeriodicWork("GUESTS_WORK", ExistingPeriodicWorkPolicy.KEEP, req)
    }
}
