/*
 * Defines the Glance app widget: it lays out content for a single 110×110 dp size, builds it from
 * CalendarWidgetContent, and stops the shared unique periodic work when the last widget is
 * removed. Its companion holds process-wide state that every refresh path uses: the one
 * WidgetUpdater instance and the day of the last successful load.
 */
package app.calendarwidget

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId as g_2
import androidx.glance.appwidget.GlanceAppWidget as U_2
import androidx.glance.appwidget.GlanceAppWidgetManager as g0_2
import androidx.glance.appwidget.SizeMode.Responsive as O0_2
import androidx.glance.appwidget.provideContent
import androidx.work.WorkManager
import app.calendar.widget.CalendarWidgetContent
import app.ui.compose.callComposable

class CalendarWidgetProvider : U_2() {
    /**
     * Responsive mode with one size, so the content is laid out for 110×110 dp only.
     */
    val widgetSizes: O0_2 = O0_2(setOf(widgetSize))

    override val sizeMode: O0_2 get() = widgetSizes

    // Cancels the periodic work once no widget is left
    override suspend fun onDelete(context: Context, glanceId: g_2) {
        val hasWidgets = !g0_2(context).getGlanceIds(CalendarWidgetProvider::class.java).isEmpty()
        if (!hasWidgets) {
            WorkManager.getInstance(context).cancelUniqueWork("CALENDAR_WIDGET_WORK")
        }
    }

    override suspend fun provideGlance(context: Context, id: g_2) {
        val content = CalendarWidgetContent(context, id, this, 1)
        val lambda = p0.b_2(185025213, content, true)
        provideContent { currentComposer.callComposable(lambda) }
    }

    companion object {
        @JvmField
        val prefsStore = stringPreferencesKey("calendar_widget_v1")
        val widgetSize = DpSize(110.dp, 110.dp)

        /**
         * Holds the local date string of the last successful schedule load, and stays null until
         * one succeeds; refreshWidget compares it with today to decide whether a failure is shown.
         */
        var lastUpdateKey: String? = null

        @JvmField
        val scheduler: WidgetUpdater = WidgetUpdater()

        /** The worker's periodic run: refreshes every placed widget, unforced. */
        suspend fun scheduleWidgetWork(context: Context) = WidgetUpdater.scheduleWidgetWork(android.os.Build.VERSION.SDK_INT, context)
    }
}
