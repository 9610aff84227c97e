/*
 * Checks ScheduleLoader end to end over the app's request processor. The dashboard data route
 * answers with a handlesData entry whose content holds the day's JSON. The repository unwraps it,
 * and the loader splits the events into current and next and formats their times. A person saved
 * with a zone before loading lets PersonUseCase supply that zone to the formatting.
 */
package schedule

import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.locale.LanguageResolver
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.widgets.calendar.CalendarWidgetRepository
import app.widgets.calendar.WidgetNetworkDataSource
import android.content.Context
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.StubNetwork
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * The calendar widget's day (dashboard widget 24) read through the graph's chain (case 65 over case
 * 66 over case 67): the running event goes to current with the user's default room, a later one to
 * next, and times are shown in the person's zone.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleLoaderTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theDaySplitsIntoCurrentAndNextWithTheDefaultRoom() = runBlocking {
        // Times are built around the real clock so that the first entry runs now (10 minutes ago
        // to 20 minutes ahead) and the second starts in an hour.
        val now = Clock.System.now()
        val standup = now - 10.minutes
        // defaultRoomId 3 is the second room in the list, so the expected name Blue shows the room
        // is chosen by id, not by position. The second entry has no rooms at all.
        val day = """{"data":{"defaultRoomId":3,"entries":[
            {"id":1,"title":"Standup","timeFrom":"$standup","timeTo":"${now + 20.minutes}",
             "rooms":[{"id":2,"nameRu":"Другая","nameEn":"Other"},{"id":3,"nameRu":"Синяя","nameEn":"Blue"}],
             "participants":[{"name":"Alice","login":"alice"}]},
            {"id":2,"title":"Review","timeFrom":"${now + 1.hours}","timeTo":"${now + 2.hours}"}]}}"""
        server.route("/profile/lm/api/dashboard/data/") { exchange ->
            StubServer.send(exchange, 200, buildJsonObject {
                putJsonObject("handlesData") {
                    // The day goes in content as a string, not as a nested object, so it is parsed
                    // a second time after the envelope.
                    putJsonObject("24") { put("host", server.url()); put("status", 200); put("content", day) }
                }
            }.toString())
        }
        val net = StubNetwork(server, "t1")
        val config = ApiConfig(Urls(intranet = Url(server.url())))
        val persons = PersonLocalDataSource(SharedPrefsStore(net.context.getSharedPreferences("p", Context.MODE_PRIVATE)))
        // The saved person's zone is what formatTime is called with below, so a matching timeFrom
        // shows the shown time follows this zone.
        persons.savePerson("""{"login":"alice","timeZone":"Asia/Tokyo"}""", null)
        val loader = ScheduleLoader(
            CalendarWidgetRepository(WidgetNetworkDataSource(net.requestProcessor, config, net.session), StubNetwork.appJson, net.reporter),
            LanguageResolver(net.context),
            PersonUseCase(persons, net.requestProcessor, config),
        )

        // The route handler ignores the date, so the served day is the same whatever string is
        // passed.
        val day24 = loader.loadSchedule("2026-12-14").getOrThrow()

        assertEquals(listOf("Standup", "Review"), day24.allEvents.events.map { it.name })
        val current = day24.currentEvents.events.single()
        assertEquals("Blue", current.conferenceRoom?.name)
        assertEquals(ScheduleLoader.formatTime(standup, TimeZone.of("Asia/Tokyo")), current.timeFrom)
        // The entry without rooms gets no room, not the default one.
        assertNull(day24.nextEvents.events.single { it.name == "Review" }.conferenceRoom)
    }
}
