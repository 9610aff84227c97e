package app.widgets

import android.content.Context
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Configuration
import androidx.work.WorkManager
import app.calendarwidget.CalendarWidgetProvider
import app.calendarwidget.PeriodicWorkEnqueuer
import app.di3.AppComponent2
import app.di3.authSessionManagerProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.widget.VelroZoWidget
import app.widget.scheduleVelroZo
import app.widgets.guests.guestsStateSerializer
import badgestate.BadgeBalanceState
import calendar.dto.CalendarWidgetState
import calendar.dto.Success as CalendarSuccess
import evdebex.MidaTro
import evdebex.scheduleEvdeBexWork
import guests.widget.ElraNexReceiver as ElraNex
import guests.widget.GuestsWorkScheduler
import io.ktor.http.Url
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import kotlin.time.Duration.Companion.minutes
import testing.StubNetwork
import midaTro.MidaTroSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import ru.yandex.team.app.clean.application.YandexTeamApplication
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetReceiver
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.MidaTroReceiver
import ru.yandex.team.app.clean.features.widgets.guests.ui.ElraNexReceiver
import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoWidgetReceiver
import state.Success
import stubs.server.HomeApiStub
import stubs.server.StubServer
import stubs.server.SignInStub
import testing.SdkSignIn
import testing.idleMainUntil
import widget.midaTroStateSerializer

/**
 * The four widgets over the application's own graph (its entry points): after a signed-in start, a
 * widget placed through its receiver is filled by its scheduler from the dashboard, read with the
 * signed-in account's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class WidgetsStartTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server)

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    private fun signedInStart(): Context {
        // The app's hosts (its ApiConfig) point at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val context = testing.signedInStart(server = server).get().applicationContext
        // Robolectric starts no content provider: WorkManager is set up as the manifest's androidx.startup provider does.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val session = ((context as YandexTeamApplication).generatedComponent() as AppComponent2).authSessionManagerProvider.get()
        idleMainUntil(30_000) { session.tokenState.value == SignInStub.clientToken(SdkSignIn.STAFF.value, SdkSignIn.clientId) }
        return context
    }

    private fun stored(context: Context, glanceId: androidx.glance.GlanceId) =
        runOffMain { getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) }

    @Test
    fun theGuestWifiWidgetShowsThePassword() {
        val context = signedInStart()
        val glanceId = runBlocking { placeWidget(context, ElraNexReceiver::class.java, ElraNex::class.java, 7) }
        runOffMain { GuestsWorkScheduler(context).run() }
        val state = StubNetwork.appJson.decodeFromString(guestsStateSerializer, stored(context, glanceId)[ElraNex.stateKey]!!) as Success
        assertEquals("guest-2026", state.password)
    }

    @Test
    fun theBenefitsWidgetShowsTheBalance() {
        stub.addBenefits("staff", 5000.0, "RUB")
        stub.spend("staff", 1200.0)
        val context = signedInStart()
        val glanceId = runBlocking { placeWidget(context, VelroZoWidgetReceiver::class.java, VelroZoWidget::class.java, 10) }
        runOffMain { scheduleVelroZo(context, glanceId) }
        val state = VelroZoWidget.defaultRequest.decodeFromString(BadgeBalanceState.serializer(), stored(context, glanceId)[VelroZoWidget.TAG]!!)
        assertEquals(3800.0, state.balance!!.balance, 0.0)
        runOffMain { kotlinx.coroutines.delay(1000) }
    }

    @Test
    fun theImageOfTheDayWidgetShowsTheAnimal() {
        // A 1x1 PNG.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        server.route("/images/") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        stub.contents["737463"] = "{\"name\":\"Otter\",\"imageLink\":\"${server.url()}/images/otter.png\"}"
        val context = signedInStart()
        val glanceId = runBlocking { placeWidget(context, MidaTroReceiver::class.java, MidaTro::class.java, 8) }
        runOffMain { scheduleEvdeBexWork(context) }
        val state = StubNetwork.appJson.decodeFromString(midaTroStateSerializer, stored(context, glanceId)[MidaTro.imageKey]!!) as MidaTroSuccess
        assertEquals("Otter", state.name)
    }

    @Test
    fun theCalendarWidgetShowsTodaysEvent() {
        val now = Clock.System.now()
        val day = """{"data":{"entries":[{"id":1,"title":"Standup","timeFrom":"${now - 10.minutes}","timeTo":"${now + 20.minutes}","participants":[]}]}}"""
        server.route("/profile/lm/api/dashboard/data/") { exchange ->
            StubServer.send(exchange, 200, buildJsonObject {
                putJsonObject("handlesData") { putJsonObject("24") { put("host", server.url()); put("status", 200); put("content", day) } }
            }.toString())
        }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = signedInStart()
        val glanceId = runBlocking { placeWidget(context, CalendarWidgetReceiver::class.java, CalendarWidgetProvider::class.java, 9) }
        runOffMain { PeriodicWorkEnqueuer(context, glanceId).enqueue() }
        val state = StubNetwork.appJson.decodeFromString(CalendarWidgetState.serializer(), stored(context, glanceId)[CalendarWidgetProvider.prefsStore]!!)
        assertEquals(listOf("Standup"), (state as CalendarSuccess).data.currentEvents.events.map { it.name })
    }
}
