package app.calendarwidget

import android.content.Context
import q2.g_2
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetWorker
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class PeriodicWorkEnqueuer(
    val context: Context,
    val state: g_2?
) {
    suspend fun enqueue() {
        // The widgets are refreshed at once, before the first periodic run.
        CalendarWidgetProvider.scheduler.refreshWidget(context, state, true)
        val workManager = q3.p_2.O(context)
        val unit = TimeUnit.MINUTES
        // Fifteen minutes is the shortest period WorkManager accepts for periodic work.
        val workRequestBuilder = p3.w_2(CalendarWidgetWorker::class.java, 15L, unit)
        val contentUriTriggers = ic.n_2.p1(LinkedHashSet<Any?>())
        val constraints = p3.d_2(2, false, false, false, false, -1L, -1L, contentUriTriggers)
        val tag = workRequestBuilder.d
        tag.add("CALENDAR_WIDGET_WORK")
        workRequestBuilder.c.j = constraints
        workRequestBuilder.m(15L, unit)
        // Unique name shared with the cancel in CalendarWidgetProvider, so enqueuing again does
        // not create duplicate periodic work.
        workManager.N("CALENDAR_WIDGET_WORK", workRequestBuilder.a())
    }
}
