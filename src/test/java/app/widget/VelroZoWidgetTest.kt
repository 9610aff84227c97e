package app.widget

import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.action.actionParametersOf
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.widgets.WidgetTestApp
import app.widgets.drawnTexts
import app.widgets.guests.CalendarWidgetRepository
import app.widgets.enqueuedWork
import app.widgets.placeWidget
import app.widgets.runOffMain
import app.widgets.runWork
import badgestate.BadgeBalanceState
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.WidgetRepository
import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoRefreshAction
import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoWidgetReceiver
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil

/**
 * The benefits widget: placed through its receiver, its first refresh stores the signed-in user's
 * balance from the dashboard and enqueues the hourly worker; the refresh action fetches it again, and a
 * failed fetch draws the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
class VelroZoWidgetTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun placedWidgetShowsTheBalanceAndTheRefreshActionFetchesItAgain() {
        stub.addBenefits("alice", 5000.0, "RUB")
        stub.spend("alice", 1200.0)
        val net = StubNetwork(server, "t1")
        val context = net.context
        val widgets = CalendarWidgetRepository(net.requestProcessor, ApiConfig(Urls(intranet = Url(server.url()))))
        (context as WidgetTestApp).velroZo = WidgetRepository(widgets, StubNetwork.appJson)
        // placeWidget idles the main looper itself while it waits for the receiver.
        val glanceId = runBlocking { placeWidget(context, VelroZoWidgetReceiver::class.java, VelroZoWidget::class.java, 10) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), enqueuedWork(context, "BADGE_BALANCE_WORK"))

        fun stored() = runOffMain { getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[VelroZoWidget.TAG] }
            ?.let { VelroZoWidget.defaultRequest.decodeFromString(BadgeBalanceState.serializer(), it) }
        assertEquals(3800.0, stored()!!.balance!!.balance, 0.0)
        // The first commit's layout draws the title and the balance.
        assertTrue(idleMainUntil(30_000) { drawnTexts(context, 10).containsAll(listOf("Benefits balance", "3800.0 RUB")) })

        stub.spend("alice", 800.0)
        runOffMain { VelroZoRefreshAction().onAction(context, glanceId, actionParametersOf()) }
        assertTrue(idleMainUntil(30_000) { stored()?.balance?.balance == 3000.0 })
        assertTrue(server.requests.count { it.startsWith("GET /api/dashboard/data/") } >= 2)
        // The hourly worker, run as WorkManager runs it, fetches it again too and ends without a retry.
        stub.spend("alice", 500.0)
        assertEquals(WorkInfo.State.ENQUEUED to 0, runWork(context, "BADGE_BALANCE_WORK").let { it.state to it.runAttemptCount })
        assertTrue(idleMainUntil(30_000) { stored()?.balance?.balance == 2500.0 })
        // Without the account the refetch fails, and the layout draws its error row (the session's frame
        // clock may hold that frame back, so the looper's clock moves on).
        stub.benefits.remove("alice")
        runOffMain { VelroZoRefreshAction().onAction(context, glanceId, actionParametersOf()) }
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { "Could not load the data" in drawnTexts(context, 10) })
        // A failed worker run is retried.
        assertEquals(1, runWork(context, "BADGE_BALANCE_WORK").runAttemptCount)
        // Lets the action's main-thread redraw finish before the next test's looper.
        runOffMain { kotlinx.coroutines.delay(1000) }
    }
}
