package app.widgets

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import app.calendarwidget.CalendarWidgetProvider
import app.di3.AppComponent2
import app.di3.authSessionManagerProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.widget.VelroZoWidget
import app.widgets.guests.guestsStateSerializer
import badgestate.BadgeBalanceState
import calendar.dto.CalendarWidgetState
import calendar.dto.Success as CalendarSuccess
import evdebex.MidaTro
import guests.widget.ElraNexReceiver as ElraNex
import io.ktor.http.Url
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import kotlin.time.Duration.Companion.minutes
import evdebex.MidaTroSuccess
import java.io.File
import midaTro.MidaTroSuccess as StoredSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowAlarmManager
import ru.yandex.team.app.clean.application.YandexTeamApplication
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetReceiver
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.EvdeBexRefreshAction
import ru.yandex.team.app.clean.features.widgets.evdeBex.ui.MidaTroReceiver
import ru.yandex.team.app.clean.features.widgets.guests.ui.GuestsRefreshAction
import ru.yandex.team.app.clean.features.widgets.guests.ui.ElraNexReceiver
import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoWidgetReceiver
import state.Success
import stubs.server.HomeApiStub
import stubs.server.SignInStub
import stubs.server.StubServer
import testing.AppStart
import testing.SdkSignIn
import testing.StubNetwork
import testing.idleMainUntil
import testing.startupProvider
import widget.midaTroStateSerializer

/**
 * The four widgets over the application's own graph (its entry points), each in a start of its own (a
 * process, where the manifest's startup provider sets up WorkManager): after a signed-in start, a widget
 * placed through its receiver starts its scheduler from its content, which fills it from the dashboard,
 * read with the signed-in account's token, and enqueues its work.
 */
abstract class WidgetStart : AppStart() {
    protected val stub = HomeApiStub.install(server)
    protected lateinit var context: Context
    protected lateinit var glanceId: GlanceId

    /**
     * After a signed-in start, places the widget through its receiver; the state stored under [key],
     * once the widget's content has had its scheduler enqueue the widget's [work].
     */
    protected fun placed(receiver: Class<*>, widget: Class<out GlanceAppWidget>, id: Int, work: String, key: Preferences.Key<String>): String {
        // The app's hosts (its ApiConfig) point at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        startupProvider()
        context = testing.signedInStart(server = server).get().applicationContext
        val session = ((context as YandexTeamApplication).generatedComponent() as AppComponent2).authSessionManagerProvider.get()
        assertTrue(idleMainUntil(30_000) { session.tokenState.value == token })
        glanceId = runBlocking { placeWidget(context, receiver, widget, id) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), enqueuedWork(context, work))
        return stored(key)
    }

    /** The placed widget's state stored under [key]. */
    protected fun stored(key: Preferences.Key<String>) = runOffMain { getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[key]!! }

    protected val token get() = SignInStub.clientToken(SdkSignIn.STAFF.value, SdkSignIn.clientId)
}

class GuestsWidgetStartTest : WidgetStart() {
    @Test
    fun theGuestWifiWidgetShowsThePassword() {
        val json = placed(ElraNexReceiver::class.java, ElraNex::class.java, 7, "GUESTS_WORK", ElraNex.stateKey)
        val state = StubNetwork.appJson.decodeFromString(guestsStateSerializer, json) as Success
        assertEquals("guest-2026", state.password)
        assertTrue(state.qr.isNotEmpty())
        // The hourly worker, run as WorkManager runs it, reads the password again and ends without a
        // retry; so does the tap on the widget.
        fun password() = (StubNetwork.appJson.decodeFromString(guestsStateSerializer, stored(ElraNex.stateKey)) as? Success)?.password
        stub.contents["672597"] = "{\"content\":\"%%guest-2027%%\"}"
        assertEquals(0, runWork(context, "GUESTS_WORK").runAttemptCount)
        assertEquals("guest-2027", password())
        stub.contents["672597"] = "{\"content\":\"%%guest-2028%%\"}"
        runOffMain { GuestsRefreshAction().onAction(context, glanceId, actionParametersOf()) }
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { password() == "guest-2028" })
        // Content without a %%...%% password is a failed read: the hourly worker keeps the last password.
        stub.contents["672597"] = "{\"content\":\"no password\"}"
        runWork(context, "GUESTS_WORK")
        assertEquals("guest-2028", password())
    }
}

class VelroZoWidgetStartTest : WidgetStart() {
    @Test
    fun theBenefitsWidgetShowsTheBalance() {
        stub.addBenefits("staff", 5000.0, "RUB")
        stub.spend("staff", 1200.0)
        val json = placed(VelroZoWidgetReceiver::class.java, VelroZoWidget::class.java, 10, "BADGE_BALANCE_WORK", VelroZoWidget.TAG)
        assertEquals(3800.0, VelroZoWidget.defaultRequest.decodeFromString(BadgeBalanceState.serializer(), json).balance!!.balance, 0.0)
        // The first commit's layout draws the balance.
        assertTrue(idleMainUntil(30_000) { "3800.0 RUB" in drawnTexts(context, 10) })
        // The hourly worker, run as WorkManager runs it, fetches the balance again.
        stub.spend("staff", 800.0)
        assertEquals(0, runWork(context, "BADGE_BALANCE_WORK").runAttemptCount)
        assertEquals(3000.0, VelroZoWidget.defaultRequest.decodeFromString(BadgeBalanceState.serializer(), stored(VelroZoWidget.TAG)).balance!!.balance, 0.0)
    }
}

class MidaTroWidgetStartTest : WidgetStart() {
    @Test
    fun theImageOfTheDayWidgetShowsTheAnimal() {
        // A 1x1 PNG, served with the account's token only.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        server.route("/images/") { exchange ->
            exchange.sendResponseHeaders(if (exchange.requestHeaders.getFirst("Authorization") == "OAuth $token") 200 else 401, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        stub.contents["737463"] = "{\"name\":\"Otter\",\"imageLink\":\"${server.url()}/images/otter.png\"}"
        val json = placed(MidaTroReceiver::class.java, MidaTro::class.java, 8, "SPIRIT_ANIMAL_WORK", MidaTro.imageKey)
        val state = StubNetwork.appJson.decodeFromString(midaTroStateSerializer, json) as StoredSuccess
        assertEquals("Otter", state.name)
        // The widget draws the cached image.
        assertTrue(File(state.imageUri).exists())
        assertEquals("Otter", (runOffMain { MidaTro().loadBitmap(state, context) } as MidaTroSuccess).name)
        // The first commit's content draws the animal's name under its image.
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { "Otter" in drawnTexts(context, 8) })
        // The hourly worker, run as WorkManager runs it, reads the animal again and ends without a
        // retry; so does the tap on the widget.
        fun name() = (StubNetwork.appJson.decodeFromString(midaTroStateSerializer, stored(MidaTro.imageKey)) as? StoredSuccess)?.name
        stub.contents["737463"] = "{\"name\":\"Heron\",\"imageLink\":\"${server.url()}/images/otter.png\"}"
        assertEquals(0, runWork(context, "SPIRIT_ANIMAL_WORK").runAttemptCount)
        assertEquals("Heron", name())
        stub.contents["737463"] = "{\"name\":\"Lynx\",\"imageLink\":\"${server.url()}/images/otter.png\"}"
        runOffMain { EvdeBexRefreshAction().onAction(context, glanceId, actionParametersOf()) }
        assertEquals("Lynx", name())
    }
}

class CalendarWidgetStartTest : WidgetStart() {
    @Test
    fun theCalendarWidgetShowsTodaysEvent() {
        val now = Clock.System.now()
        var title = "Standup"
        fun day() = """{"data":{"entries":[{"id":1,"title":"$title","timeFrom":"${now - 10.minutes}","timeTo":"${now + 20.minutes}","participants":[]}]}}"""
        server.route("/profile/lm/api/dashboard/data/") { exchange ->
            StubServer.send(exchange, 200, buildJsonObject {
                putJsonObject("handlesData") { putJsonObject("24") { put("host", server.url()); put("status", 200); put("content", day()) } }
            }.toString())
        }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val json = placed(CalendarWidgetReceiver::class.java, CalendarWidgetProvider::class.java, 9, "CALENDAR_WIDGET_WORK", CalendarWidgetProvider.prefsStore)
        val state = StubNetwork.appJson.decodeFromString(CalendarWidgetState.serializer(), json)
        assertEquals(listOf("Standup"), (state as CalendarSuccess).data.currentEvents.events.map { it.name })
        // The first commit's layout draws the running event's title.
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { "Standup" in drawnTexts(context, 9) })
        // The periodic worker, run as WorkManager runs it, loads the day again.
        title = "Review"
        assertEquals(WorkInfo.State.ENQUEUED, runWork(context, "CALENDAR_WIDGET_WORK").state)
        val again = StubNetwork.appJson.decodeFromString(CalendarWidgetState.serializer(), stored(CalendarWidgetProvider.prefsStore))
        assertEquals(listOf("Review"), (again as CalendarSuccess).data.currentEvents.events.map { it.name })
    }
}
