/*
 * Stamps every placed widget's state with the current instant through LoadEventsAction, then
 * redraws each widget.
 */
package app.calendarwidget

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.appwidget.GlanceAppWidgetManager as g0_2
import androidx.glance.appwidget.state.updateAppWidgetState
import java.time.Clock
import kotlinx.datetime.toKotlinInstant

class WidgetRefreshJob(val appContext: Context) {
    suspend fun run() {
        val widgetIds = g0_2(appContext).getGlanceIds(CalendarWidgetProvider::class.java)
        // Read once, so every widget in this pass gets the same instant.
        val now = Clock.systemUTC().instant().toKotlinInstant()
        for (id in widgetIds) {
            @Suppress("UNCHECKED_CAST")
            updateAppWidgetState(appContext, id, LoadEventsAction(now, null) as suspend (MutablePreferences) -> Unit)
            // State is written before the update, so the redraw reads the new value.
            CalendarWidgetProvider().update(appContext, id)
        }
    }
}
