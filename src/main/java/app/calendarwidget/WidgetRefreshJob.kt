package app.calendarwidget

import android.content.Context
import q2.g0_2
import java.time.Clock

class WidgetRefreshJob(val appContext: Context) {
    suspend fun run() {
        // The same instant is passed to every widget so they all load for one moment.
        val widgetIds = g0_2(appContext).a(CalendarWidgetProvider::class.java)
        val now = de.t_2(Clock.systemUTC().instant())
        for (id in widgetIds) {
            Q5.y_2.F(appContext, id, LoadEventsAction(now, null))
            // A fresh provider instance per widget; the provider keeps its shared state in the
            // companion.
            CalendarWidgetProvider().f(appContext, id)
        }
    }
}
