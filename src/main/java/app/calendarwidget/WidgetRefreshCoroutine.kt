/*
 * Performs a forced refresh of one widget, or of all of them when the id is null.
 */
package app.calendarwidget

import android.content.Context
import androidx.glance.GlanceId as g_2

class fetcher(
    val context: Context,
    val component: g_2?
) {
    suspend fun run() {
        CalendarWidgetProvider.scheduler.refreshWidget(context, component, true)
    }
}
