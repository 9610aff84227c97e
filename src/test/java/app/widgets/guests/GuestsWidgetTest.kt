package app.widgets.guests

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.gap.network.ApiConfig
import app.gap.network.Urls
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import guests.widget.ElraNexReceiver as ElraNex
import guests.widget.GuestsEntryPoint
import guests.widget.GuestsWorkScheduler
import io.ktor.http.Url
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.features.widgets.guests.ui.ElraNexReceiver
import state.Success
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork

/** The app's root component as far as the guest Wi-Fi widget reads it (its entry point). */
class GuestsTestApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    var provider: ElraNexProvider? = null
    // Robolectric starts no content provider, so WorkManager is set up on demand (the app's
    // manifest starts it through androidx.startup).
    override val workManagerConfiguration get() = Configuration.Builder().build()
    override fun generatedComponent(): Any = object : GuestsEntryPoint, GeneratedComponent {
        override val elraNexProvider = Provider { provider!! }
    }
}

/**
 * The guest Wi-Fi widget: placed through its receiver, its scheduler refreshes it from the
 * dashboard entry (read as the signed-in user) and enqueues the hourly worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GuestsTestApp::class)
class GuestsWidgetTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun placedWidgetShowsThePasswordAndSchedulesItsWork() = runBlocking {
        val net = StubNetwork(server, "t1")
        val context = net.context
        val repository = CalendarWidgetRepository(net.requestProcessor, ApiConfig(Urls(intranet = Url(server.url()))))
        (context as GuestsTestApp).provider = ElraNexProvider(repository, StubNetwork.appJson, net.reporter, context)

        // The launcher places the widget: its id is bound and the receiver gets the update.
        val receiver = ComponentName(context, ElraNexReceiver::class.java)
        val widgetManager = AppWidgetManager.getInstance(context)
        shadowOf(widgetManager).setAllowedToBindAppWidgets(true)
        val widgetId = 7
        widgetManager.bindAppWidgetIdIfAllowed(widgetId, receiver)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        // The receiver records itself for the widget class off the main thread.
        val glanceId = withTimeout(10_000) {
            var ids = GlanceAppWidgetManager(context).getGlanceIds(ElraNex::class.java)
            while (ids.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(50)
                ids = GlanceAppWidgetManager(context).getGlanceIds(ElraNex::class.java)
            }
            ids.single()
        }

        GuestsWorkScheduler(context).run()

        val stored = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[ElraNex.stateKey]
        val state = StubNetwork.appJson.decodeFromString(guestsStateSerializer, stored!!) as Success
        assertEquals("guest-2026", state.password)
        assertTrue(state.qr.isNotEmpty())
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /api/dashboard/data/") })
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("GUESTS_WORK").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
