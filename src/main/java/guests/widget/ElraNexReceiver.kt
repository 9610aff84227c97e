package guests.widget

import android.content.Context
import appwidget.AppWidget
import appwidget.ResponsiveSizes
import appwidget.WidgetId
import appwidget.WidgetManager
import appwidget.provideContent
import guests.content.GuestsContent
import prefs.preferenceKey
import unit.dpSize
import work.WorkManager

class ElraNexReceiver : AppWidget() {

    /**
     * One fixed responsive size; the widget is laid out only at widgetSize.
     */
    override val sizeMode: ResponsiveSizes = ResponsiveSizes(setOf(widgetSize))

    override suspend fun onDelete(context: Context) {
        // Ids are read after the deletion, so an empty list means the last placed widget is gone.
        val allWidgets = WidgetManager(context).getWidgetIds(ElraNexReceiver::class.java)
        // The periodic refresh is only needed while at least one widget is placed.
        if (allWidgets.isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("GUESTS_WORK")
        }
    }

    override suspend fun provideGlance(context: Context, id: WidgetId) {
        provideContent {
            GuestsContent(context)
        }
    }

    companion object {
        val widgetSize = dpSize(110f, 110f)
        /**
         * Renaming this key leaves widgets unable to read state stored under the old key.
         */
        val stateKey = preferenceKey("guests_widget_v1")
    }
}
