package app.widgets.guests

import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.widgets.WidgetTestApp
import app.widgets.placeWidget
import guests.widget.ElraNexReceiver as ElraNex
import guests.widget.GuestsWorkScheduler
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.features.widgets.guests.ui.ElraNexReceiver
import state.Success
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork

/**
 * The guest Wi-Fi widget: placed through its receiver, its scheduler refreshes it from the
 * dashboard entry (read as the signed-in user) and enqueues the hourly worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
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
        (context as WidgetTestApp).elraNex = ElraNexProvider(repository, StubNetwork.appJson, net.reporter, context)

        val glanceId = placeWidget(context, ElraNexReceiver::class.java, ElraNex::class.java, 7)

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
