package widget

import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.image.BitmapStorage
import app.image.ImageLoader
import app.widgets.WidgetTestApp
import app.widgets.guests.CalendarWidgetRepository
import app.widgets.placeWidget
import app.widgets.runOffMain
import evdebex.MidaTro
import evdebex.MidaTroSuccess
import evdebex.scheduleEvdeBexWork
import io.ktor.http.Url
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import midaTro.MidaTroSuccess as StoredSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.MidaTroReceiver
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork

/**
 * The image-of-the-day widget: placed through its receiver, its scheduler fetches the dashboard
 * entry, caches its image (fetched with the user's token) and enqueues the hourly worker; the
 * widget then draws the cached image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
class MidaTroWidgetTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun placedWidgetShowsTheCachedImageAndSchedulesItsWork() = runBlocking {
        // A 1x1 PNG.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        server.route("/images/") { exchange ->
            exchange.sendResponseHeaders(if (exchange.requestHeaders.getFirst("Authorization") == "OAuth t1") 200 else 401, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        stub.contents["737463"] = "{\"name\":\"Otter\",\"imageLink\":\"${server.url()}/images/otter.png\"}"
        val net = StubNetwork(server, "t1")
        val context = net.context
        val widgets = CalendarWidgetRepository(net.requestProcessor, ApiConfig(Urls(intranet = Url(server.url()))))
        (context as WidgetTestApp).midaTro = MidaTroRepository(
            widgets, StubNetwork.appJson, ImageLoader(net.session, context, net.network), BitmapStorage(context), net.reporter, context,
        )

        val glanceId = placeWidget(context, MidaTroReceiver::class.java, MidaTro::class.java, 8)
        runOffMain { scheduleEvdeBexWork(context) }

        val stored = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[MidaTro.imageKey]
        val state = StubNetwork.appJson.decodeFromString(midaTroStateSerializer, stored!!) as StoredSuccess
        assertEquals("Otter", state.name)
        assertTrue(File(state.imageUri).exists())
        val shown = MidaTro().loadBitmap(state, context) as MidaTroSuccess
        assertEquals("Otter", shown.name)
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SPIRIT_ANIMAL_WORK").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
