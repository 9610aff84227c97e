package app.widgets

import org.junit.Assert.assertTrue
import testing.idleMainUntil
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.pm.PackageManager
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import java.time.Duration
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
    override val workManagerConfiguration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        testing.nameProcess(this)
        // Robolectric starts no content provider (the app's manifest starts WorkManager through
        // androidx.startup), and WorkManager is the process's: each test's application gets its own,
        // whose workers (the widgets' Glance sessions) see this application.
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, workManagerConfiguration))
    }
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
    // The host holds the provider's info (read from the receiver's meta-data), which the widget's
    // session reads to draw it.
    val xml = context.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
    val parser = context.resources.getXml(xml).apply { while (next() != XmlPullParser.START_TAG) Unit }
    val size = context.obtainStyledAttributes(Xml.asAttributeSet(parser), intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight))
    shadowOf(widgetManager).addInstalledProvider(AppWidgetProviderInfo().apply {
        provider = component
        minWidth = size.getDimensionPixelSize(0, 0)
        minHeight = size.getDimensionPixelSize(1, 0)
    })
    size.recycle()
    shadowOf(widgetManager).setAllowedToBindAppWidgets(true)
    widgetManager.bindAppWidgetIdIfAllowed(widgetId, component)
    // The host sends the update to the widget's own receiver; Robolectric hands a broadcast with a
    // component to every receiver whose filter has its action too, so the other widgets' receivers
    // go (else each starts its own session for this id, and one of them replaces this widget's).
    val app = context.applicationContext as Application
    shadowOf(app).registeredReceivers
        .filter { it.intentFilter.hasAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE) && it.broadcastReceiver.javaClass != receiver }
        .forEach { app.unregisterReceiver(it.broadcastReceiver) }
    context.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
    )
    return withTimeout(30_000) {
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
 * The states of [work] once the placed widget's content has enqueued it from its Glance session (the
 * session's worker runs while the main looper and its clock move on).
 */
fun enqueuedWork(context: Context, work: String): List<WorkInfo.State> {
    val workManager = WorkManager.getInstance(context)
    idleMainUntil(30_000, Duration.ofMillis(100)) { workManager.getWorkInfosForUniqueWork(work).get().isNotEmpty() }
    return workManager.getWorkInfosForUniqueWork(work).get().map { it.state }
}

/**
 * Runs the request enqueued as [work] (its unique name, or else its tag) as WorkManager does once its delay and constraints are met (its
 * processor builds the worker through the configuration's factory); the request's info after the run.
 */
fun runWork(context: Context, work: String): WorkInfo {
    val workManager = WorkManagerImpl.getInstance(context)
    val info = workManager.getWorkInfosForUniqueWork(work).get().ifEmpty { workManager.getWorkInfosByTag(work).get() }.single()
    val id = info.id.toString()
    // The request's initial delay has passed: its enqueue time moves back by what is left of it and the
    // processor starts it (off the main thread, as Room asks).
    runOffMain {
        val dao = workManager.workDatabase.workSpecDao()
        val spec = dao.getWorkSpec(id)!!
        val left = spec.calculateNextRunTime() - workManager.configuration.clock.currentTimeMillis()
        if (left > 0) dao.setLastEnqueueTime(id, spec.lastEnqueueTime - left)
        assertTrue(workManager.processor.startWork(StartStopToken(WorkGenerationalId(id, info.generation))))
    }
    assertTrue(idleMainUntil(30_000, Duration.ofMillis(100)) { !workManager.processor.isEnqueued(id) })
    return workManager.getWorkInfoById(info.id).get()!!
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

/** The texts the host shows for the placed widget [widgetId] (the views its last update drew). */
fun drawnTexts(context: Context, widgetId: Int): List<String> {
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return texts(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId))
}
