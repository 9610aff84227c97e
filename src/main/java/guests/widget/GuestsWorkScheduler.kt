package guests.widget

import android.content.Context
import app.gap.model.EntryPoints
import ru.yandex.team.app.clean.features.widgets.guests.ui.GuestsWorker
import work.Constraints
import work.PeriodicWorkRequestBuilder
import work.WorkManager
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
        widget.refreshWidget(false)

        // The widget is refreshed once right away, then this sets up hourly refreshes that first
        // fire an hour from now.
        val workManager = WorkManager.getInstance(context)

        val req = PeriodicWorkRequestBuilder(
            GuestsWorker::class.java, 1, TimeUnit.HOURS
        )
            .addTag("GUESTS_WORK")
            .setConstraints(
                // Network type 2, no other requirements, no content URI triggers.
                Constraints(2, false, false, false, false, -1L, -1L, LinkedHashSet<Any>().toSet())
            )
            .setBackoffCriteria(TimeUnit.MINUTES)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()

        // Unique name "GUESTS_WORK" matches the tag and the name cancelled in
        // ElraNexReceiver.onDelete; renaming one breaks cancellation.
        workManager.enqueueUniquePeriodicWork("GUESTS_WORK", req)
    }
}
