package app.widgets

import org.junit.Assert.assertTrue
import testing.idleMainUntil
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.Configuration
import app.animals.AnimalProvider
import app.calendarwidget.CalendarWidgetEntryPoint
import app.calendarwidget.LoginsHandler
import app.calendarwidget.ParticipantsEntryPoint
import app.widget.WidgetEntryPoint
import app.widgets.guests.ElraNexProvider
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import guests.widget.GuestsEntryPoint
import javax.inject.Provider
import repository.WidgetRepository
import schedule.ScheduleLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import widget.MidaTroRepository

/** The app's root component as far as the widgets read it (their entry points). */
class WidgetTestApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    var elraNex: ElraNexProvider? = null
    var midaTro: MidaTroRepository? = null
    var schedule: ScheduleLoader? = null
    var logins: LoginsHandler? = null
    var velroZo: WidgetRepository? = null
    // Robolectric starts no content provider, so WorkManager is set up on demand (the app's
    // manifest starts it through androidx.startup).
    override val workManagerConfiguration get() = Configuration.Builder().build()
    override fun generatedComponent(): Any = object : GuestsEntryPoint, AnimalProvider, CalendarWidgetEntryPoint, ParticipantsEntryPoint, WidgetEntryPoint, GeneratedComponent {
        override val elraNexProvider = Provider { elraNex!! }
        override val midaTroRepository = Provider { midaTro!! }
        override val scheduleRepositoryProvider = Provider { schedule!! }
        override val loginsHandlerProvider = Provider { logins!! }
        override val widgetRepositoryProvider = Provider { velroZo!! }
    }
}

/**
 * The launcher places a widget: its id is bound to the receiver, which gets the update broadcast and
 * records itself for the widget class off the main thread; returns the widget's Glance id.
 */
suspend fun placeWidget(context: Context, receiver: Class<*>, widget: Class<out GlanceAppWidget>, widgetId: Int): GlanceId {
    val component = ComponentName(context, receiver)
    val widgetManager = AppWidgetManager.getInstance(context)
    shadowOf(widgetManager).setAllowedToBindAppWidgets(true)
    widgetManager.bindAppWidgetIdIfAllowed(widgetId, component)
    context.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
    )
    return withTimeout(10_000) {
        var ids = GlanceAppWidgetManager(context).getGlanceIds(widget)
        while (ids.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(50)
            ids = GlanceAppWidgetManager(context).getGlanceIds(widget)
        }
        ids.single()
    }
}

/**
 * Runs block off the main thread while the main looper keeps running (image loading posts to the
 * main thread, which a blocked test thread would never serve).
 */
fun <T> runOffMain(block: suspend () -> T): T {
    val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
    assertTrue(idleMainUntil(30_000) { job.isCompleted })
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    return job.getCompleted()
}
