/*
 * Glance app widget that renders GuestsContent at one fixed responsive size. On delete it cancels
 * the unique periodic job named "GUESTS_WORK", which GuestsWorkScheduler enqueues under that same
 * name.
 */
package guests.widget

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey as preferenceKey
import androidx.glance.GlanceId as WidgetId
import androidx.glance.appwidget.GlanceAppWidget as AppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager as WidgetManager
import androidx.glance.appwidget.SizeMode.Responsive as ResponsiveSizes
import androidx.glance.appwidget.provideContent
import androidx.work.WorkManager
import guests.content.GuestsContent

class ElraNexReceiver : AppWidget() {

    /**
     * Responsive mode with a single size, so the content is always laid out for 110 by 110 dp.
     */
    override val sizeMode: ResponsiveSizes = ResponsiveSizes(setOf(widgetSize))

    override suspend fun onDelete(context: Context, glanceId: WidgetId) {
        // Lists the glance ids of this widget class that the manager still reports after the
        // delete callback.
        val allWidgets = WidgetManager(context).getGlanceIds(ElraNexReceiver::class.java)
        // The periodic refresh is only needed while at least one widget is placed.
        if (allWidgets.isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("GUESTS_WORK")
        }
    }

    override suspend fun provideGlance(context: Context, id: WidgetId) {
        provideContent {
            // The Context is passed to GuestsContent, which builds the widget body.
            GuestsContent(context)
        }
    }

    companion object {
        val widgetSize = DpSize(110.dp, 110.dp)
        val stateKey = preferenceKey("guests_widget_v1")
    }
}
