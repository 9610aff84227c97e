/*
 * Drives the calendar widget end to end in Robolectric against a stub HTTP server. Each case
 * serves a day of entries from the dashboard route, puts the schedule loader and the login handler
 * on the test application, places the widget and waits for its unique work. It then reads the
 * widget's Glance preferences back. That entry is JSON decoded as CalendarWidgetState, so a case
 * can check for Success, CalendarNoPermissions or CalendarError, and drawnTexts shows what the
 * layout drew. The mutable status lets a case make the dashboard fail before placement and succeed
 * again before a refresh or a worker run, while actions are called directly with the widget's
 * GlanceId.
 */
package app.widgets.calendar

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.calendarwidget.CalendarWidgetProvider
import app.calendarwidget.LoginsHandler
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.image.BitmapStorage
import app.image.ImageLoader
import app.locale.LanguageResolver
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.widgets.WidgetTestApp
import app.widgets.drawnTexts
import app.widgets.enqueuedWork
import app.widgets.placeWidget
import app.widgets.runOffMain
import app.widgets.runWork
import calendar.dto.CalendarError
import calendar.dto.CalendarNoPermissions
import calendar.dto.CalendarWidgetState
import calendar.dto.Success
import io.ktor.http.Url
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetAlarmReceiver
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetOpenUrlAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetReceiver
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRefreshAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRequestPermissionsAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetToogleParallelEventAction
import schedule.ScheduleLoader
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The calendar widget: placed through its receiver, its content's enqueuer loads today's events (dashboard
 * widget 24) into the widget's state, fetches the shown participants' avatars and enqueues the
 * periodic worker; its actions: the tap on the parallel events, the video tap (the event's link), the exact-alarm request, the
 * refresh after a failed load; its alarm at an event's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
class CalendarWidgetTest {
    /**
     * A new stub server for each case; place() registers its routes and stop() shuts it down.
     */
    private val server = StubServer.start()
    /** The dashboard's answer to the widget's request. */
    @Volatile private var status = 200
    /**
     * Each case's own widget id: Glance keeps one session a widget id in the process, and the cancelled
     * session of the case before, ending late, would close this case's session of the same id.
     */
    private val widgetId = ids.incrementAndGet()

    /**
     * Runs after each case: the server stops first, then every WorkManager job is cancelled, and
     * get() blocks on the operation's result so no calendar work is left for the next case.
     */
    @After
    fun stop() {
        server.stop()
        // The widget's Glance session ends with the test.
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).cancelAllWork().result.get()
    }

    /**
     * Builds one entry's JSON by hand. timeFrom is now plus from, ten minutes ago by default, so
     * the event is already running. timeTo is always twenty minutes from now. The one
     * participant's login is the one the avatar route serves. For example, from = 2.seconds gives
     * an event that starts two seconds after this call.
     */
    private fun event(id: Int, title: String, from: Duration = -10.minutes, link: String? = null): String {
        val now = Clock.System.now()
        // Instant's toString writes ISO-8601 text into timeFrom and timeTo. A null link adds an
        // empty string, so the link key and its trailing comma appear only when a link is given
        // and the object stays valid JSON.
        return """{"id":$id,"title":"$title","timeFrom":"${now + from}",${link?.let { "\"link\":\"$it\"," } ?: ""}
            "timeTo":"${now + 20.minutes}","participants":[{"name":"Alice","login":"alice"}]}"""
    }

    /**
     * Today's entries served as dashboard widget 24; the widget placed through its receiver, once its
     * content has run the enqueuer.
     */
    private suspend fun place(vararg events: String, exactAlarms: Boolean = true): Pair<Context, GlanceId> {
        // The entries are joined with commas into one JSON day, which the dashboard answer carries
        // as a string.
        val day = """{"data":{"entries":[${events.joinToString(",")}]}}"""
        // The status field is read on every request, so a case can change it between load
        // attempts; any value other than 200 gets an empty JSON object as the body.
        server.route("/profile/lm/api/dashboard/data/") { exchange ->
            if (status != 200) return@route StubServer.send(exchange, status, "{}")
            // The success answer nests the day under handlesData, with host pointing back at this
            // same server.
            StubServer.send(exchange, 200, buildJsonObject {
                putJsonObject("handlesData") {
                    // put() with a String stores content as an escaped JSON string, not as a
                    // nested object.
                    putJsonObject("24") { put("host", server.url()); put("status", 200); put("content", day) }
                }
            }.toString())
        }
        // A 1x1 PNG.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        // Serves the avatar for the only login that event() writes as a participant; the first
        // case looks for the stored file afterwards.
        server.route("/api/v1/user/alice/avatar/") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        // The network stack is pointed at the stub server; its context is the test application,
        // which is cast to WidgetTestApp below.
        val net = StubNetwork(server, "t1")
        val context = net.context
        // The intranet base is the stub server, so the repository's dashboard request lands on the
        // route above.
        val config = ApiConfig(Urls(intranet = Url(server.url())))
        val persons = PersonLocalDataSource(SharedPrefsStore(context.getSharedPreferences("p", Context.MODE_PRIVATE)))
        // The person record is saved before the widget is placed, because placement already runs
        // the first load.
        persons.savePerson("""{"login":"alice","timeZone":"Europe/Moscow"}""", null)
        (context as WidgetTestApp).schedule = ScheduleLoader(
            CalendarWidgetRepository(WidgetNetworkDataSource(net.requestProcessor, config, net.session), StubNetwork.appJson, net.reporter),
            LanguageResolver(context),
            PersonUseCase(persons, net.requestProcessor, config),
        )
        // Avatars are fetched through this handler from the stub server and kept by BitmapStorage,
        // where the first case checks for them.
        context.logins = LoginsHandler(ImageLoader(net.session, context, net.network), BitmapStorage(context), Url(server.url()))
        // Must be set before placement: with false, the first load stores CalendarNoPermissions
        // instead of the day.
        ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarms)

        // Placement comes last, once every dependency is on the application, because placing the
        // widget runs its content.
        val glanceId = placeWidget(context, CalendarWidgetReceiver::class.java, CalendarWidgetProvider::class.java, widgetId)
        // Waits for the unique work under this name, which the cases later read and run by the
        // same name.
        enqueuedWork(context, "CALENDAR_WIDGET_WORK")
        return context to glanceId
    }

    /**
     * Decodes the stored JSON and keeps it only if it is a Success, so both a missing entry and an
     * error or permission state give null; callers that need a loaded day use !!.
     */
    private suspend fun stored(context: Context, glanceId: GlanceId) =
        getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[CalendarWidgetProvider.prefsStore]
            ?.let { Json.decodeFromString(CalendarWidgetState.serializer(), it) as? Success }

    @Test
    fun placedWidgetShowsTodaysEventsAndSchedulesItsWork() = runBlocking {
        val (context, glanceId) = place(event(1, "Standup"))

        val state = stored(context, glanceId)!!
        // The default from of minus ten minutes puts Standup among the current events, not the
        // next ones.
        assertEquals(listOf("Standup"), state.data.currentEvents.events.map { it.name })
        // The first commit's layout draws the running event's title.
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { "Standup" in drawnTexts(context, widgetId) })
        // The file is read inside runOffMain, like the store reads in the later cases.
        assertNotNull(runOffMain { BitmapStorage(context).getFile("avatar_alice.png") })
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("CALENDAR_WIDGET_WORK").get()
        // Exactly one job, in ENQUEUED: periodic work waits for its next run rather than
        // finishing.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    @Test
    fun aTapOnTheParallelEventsShowsTheNextOfThem() = runBlocking {
        // Both entries get the same default times, so they run in parallel and the toggle has two
        // events to step through.
        val (context, glanceId) = place(event(1, "Standup"), event(2, "Review"))
        val toggle = CalendarWidgetToogleParallelEventAction()

        // Each call moves activeEventIndex forward by one, here from 0 to 1.
        runOffMain { toggle.onAction(context, glanceId, actionParametersOf()) }
        assertEquals(1, runOffMain { stored(context, glanceId) }!!.data.currentEvents.activeEventIndex)
        // Past the last of them it starts over.
        runOffMain { toggle.onAction(context, glanceId, actionParametersOf()) }
        // With two events, the next step after index 1 wraps back to 0.
        assertEquals(0, runOffMain { stored(context, glanceId) }!!.data.currentEvents.activeEventIndex)
    }

    @Test
    fun withoutExactAlarmsTheWidgetAsksForThem() = runBlocking {
        // With exact alarms refused, stored() would return null for the non-Success state, so the
        // raw entry is decoded here.
        val (context, glanceId) = place(event(1, "Standup"), exactAlarms = false)
        val stored = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[CalendarWidgetProvider.prefsStore]
        assertEquals(CalendarNoPermissions, Json.decodeFromString(CalendarWidgetState.serializer(), stored!!))
        val message = context.getString(app.R.string.widget_calendar_request_permissions_message)
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { message in drawnTexts(context, widgetId) })

        // The action is expected to start the platform's exact-alarm settings screen, which
        // Robolectric records as the next started activity.
        runOffMain { CalendarWidgetRequestPermissionsAction().onAction(context, glanceId, actionParametersOf()) }
        val started = shadowOf(context as Application).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started.action)
    }

    @Test
    fun aFailedLoadIsShownAndTheRefreshTapLoadsAgain() = runBlocking {
        // Set before placement, so the first load gets a 500 and the widget stores CalendarError.
        status = 500
        val (context, glanceId) = place(event(1, "Standup"))
        // The raw entry is read here because stored() gives null for an error state.
        val stored = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[CalendarWidgetProvider.prefsStore]
        assertEquals(CalendarError, Json.decodeFromString(CalendarWidgetState.serializer(), stored!!))
        val error = context.getString(app.R.string.calendar_widget_error)
        assertTrue(idleMainUntil(30_000, java.time.Duration.ofMillis(100)) { error in drawnTexts(context, widgetId) })

        // Back to 200 before the tap, since the route reads status on each request.
        status = 200
        runOffMain { CalendarWidgetRefreshAction().onAction(context, glanceId, actionParametersOf()) }
        // Waits until stored() sees a Success; the error entry decodes to null until the reload
        // replaces it.
        idleMainUntil { runOffMain { stored(context, glanceId) } != null }
        assertEquals(listOf("Standup"), runOffMain { stored(context, glanceId) }!!.data.currentEvents.events.map { it.name })
    }

    @Test
    fun theWorkerLoadsTheDayAgain() = runBlocking {
        // The load at placement fails, so only the worker's run can put the day into the store.
        status = 500
        val (context, glanceId) = place(event(1, "Standup"))
        status = 200
        // runWork runs the unique work once; being periodic, it returns to ENQUEUED afterwards.
        assertEquals(WorkInfo.State.ENQUEUED, runWork(context, "CALENDAR_WIDGET_WORK").state)
        // The ?. chain turns a missing Success into a null list, which fails the assertEquals
        // instead of throwing.
        assertEquals(listOf("Standup"), runOffMain { stored(context, glanceId) }?.data?.currentEvents?.events?.map { it.name })
    }

    @Test
    fun theAlarmAtAnEventsStartShowsItAsRunning() = runBlocking {
        // Starting two seconds from now, the event is stored under nextEvents, not currentEvents.
        val (context, glanceId) = place(event(1, "Standup", from = 2.seconds))
        assertEquals(listOf("Standup"), runOffMain { stored(context, glanceId) }!!.data.nextEvents.events.map { it.name })

        // Waits 2.5 s of real time, so the start has passed by the time the receiver runs.
        runOffMain { kotlinx.coroutines.delay(2500) }
        // Sends the broadcast that the alarm would deliver, instead of waiting for an alarm to
        // fire; after it, the store should list the event among the current events.
        context.sendBroadcast(Intent(context, CalendarWidgetAlarmReceiver::class.java))
        // The !! inside the wait throws if the store holds anything but a Success while polling.
        idleMainUntil { runOffMain { stored(context, glanceId) }!!.data.currentEvents.events.isNotEmpty() }
        assertEquals(listOf("Standup"), runOffMain { stored(context, glanceId) }!!.data.currentEvents.events.map { it.name })
    }

    @Test
    fun theVideoTapOpensTheEventsConferenceLink() = runBlocking {
        val (context, glanceId) = place(event(1, "Standup", link = "https://meet.example/standup"))
        // single() requires exactly one event, and the !! requires that its conference link was
        // kept.
        val url = runOffMain { stored(context, glanceId) }!!.data.currentEvents.events.single().conferenceUrl!!

        // The URL goes in the action parameters under urlKey.
        runOffMain { CalendarWidgetOpenUrlAction().onAction(context, glanceId, actionParametersOf(CalendarWidgetOpenUrlAction.urlKey to url)) }
        val started = shadowOf(context as Application).nextStartedActivity
        // The action and the data are compared as one pair, so a failure shows both values.
        assertEquals(Intent.ACTION_VIEW to "https://meet.example/standup", started.action to started.dataString)
    }

    private companion object {
        /**
         * Ids start above 100 and grow across every case in the process; the counter lives in the
         * companion, so it outlasts the new test instance JUnit makes for each case.
         */
        val ids = java.util.concurrent.atomic.AtomicInteger(100)
    }
}
