/*
 * Refreshes the given widget, or all widgets when the id is null, with a forced load at once. It
 * then registers the unique periodic work that keeps widgets current.
 */
package app.calendarwidget

import android.content.Context
import androidx.glance.GlanceId as g_2
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetWorker
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class PeriodicWorkEnqueuer(
    val context: Context,
    val state: g_2?
) {
    suspend fun enqueue() {
        CalendarWidgetProvider.scheduler.refreshWidget(context, state, true)
        val workManager = WorkManager.getInstance(context)
        val unit = TimeUnit.MINUTES
        // Repeats every 15 minutes; setInitialDelay below puts the first run 15 minutes after
        // enqueue, following the immediate refresh above.
        val workRequestBuilder = PeriodicWorkRequest.Builder(CalendarWidgetWorker::class.java, 15L, unit)
        val contentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>().toSet()
        // The work runs only while a network is connected; no other requirement is set.
        val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentUriTriggers)
        workRequestBuilder.addTag("CALENDAR_WIDGET_WORK")
        workRequestBuilder.setConstraints(constraints)
        workRequestBuilder.setInitialDelay(15L, unit)
        // UPDATE keeps an existing work of this name and applies this request's settings rather
        // than adding a second one.
        workManager.enqueueUniquePeriodicWork("CALENDAR_WIDGET_WORK", ExistingPeriodicWorkPolicy.UPDATE, workRequestBuilder.build())
    }
}
