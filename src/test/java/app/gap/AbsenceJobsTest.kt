package app.gap

import app.absence.AbsenceMapper
import app.absence.ResponseMapper
import app.booking.GapApiClient
import app.booking.GapRepository
import app.booking.InvalidEndDateException
import app.gap.model.OfficeWork
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.ModelHolder
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.timezone.AskTimeZone
import app.timezone.AskTimezoneCollector
import app.timezone.SkippedTimezonesStore
import app.timezone.TimezoneManager
import android.content.Context
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import io.ktor.http.Url
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import milaria.MilaRiaOtherRepository
import milaria.StaffTimeZoneSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.GapApiStub
import stubs.server.StubServer
import testing.StubNetwork
import java.time.DayOfWeek

/**
 * Absences and the profile's time zone through the app's own clients (GapRepository over
 * GapApiClient, TimezoneManager over StaffTimeZoneSync and MilaRiaOtherRepository) against the
 * stand-in gap-api and profile-api.
 */
@RunWith(RobolectricTestRunner::class)
class AbsenceJobsTest {
    private val server = StubServer.start()
    private val stub = GapApiStub.install(server).also { server.tokens["t1"] = "alice" }
    private val net = StubNetwork(server, "t1")
    private val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
    private val csrf = CsrfTokenFetcher(net.requestProcessor, apiConfig)
    private val repository = GapRepository(GapApiClient(net.requestProcessor, apiConfig), csrf, AbsenceMapper(), ResponseMapper, net.reporter)

    @After
    fun stop() = server.stop()

    @Test
    fun anOfficeDayWithADeskIsCreatedFoundEditedAndCancelled() = runBlocking {
        val token = CsrfTokenRepository(csrf).fetchCsrfTokenSafely().getOrThrow()
        val day = LocalDateTime(2026, 12, 14, 0, 0)
        val event = OfficeWork(null, null, false, setOf(DayOfWeek.MONDAY), 1, true, null,
            day, LocalDateTime(2026, 12, 16, 0, 0), "desk", "alice")
        assertEquals(listOf(1, 2), repository.getInfo("alice").getOrThrow().offices.map { it.id })

        val id = repository.create(event, token).getOrThrow()
        assertEquals(3, stub.bookings.size)
        assertEquals(event.copy(recordId = id), repository.getById(id).getOrThrow())

        repository.edit(event.copy(recordId = id, endDay = day), token).getOrThrow()
        assertEquals(1, stub.bookings.size)

        repository.remove(id, null, token).getOrThrow()
        assertTrue(stub.bookings.isEmpty())
        assertTrue(repository.getById(id).isFailure)
    }

    @Test
    fun anEndBeforeTheStartIsAnInvalidEndDate() = runBlocking {
        val token = CsrfTokenRepository(csrf).fetchCsrfTokenSafely().getOrThrow()
        val event = OfficeWork(null, null, false, emptySet(), 1, false, null,
            LocalDateTime(2026, 12, 14, 0, 0), LocalDateTime(2026, 12, 10, 0, 0), "", "alice")
        assertTrue(repository.create(event, token).exceptionOrNull() is InvalidEndDateException)
    }

    @Test
    fun theChosenTimeZoneIsSentToTheProfileAndTheAlertAsksAboutADifferentOne() = runBlocking {
        val prefs = SharedPrefsStore(net.context.getSharedPreferences("person", Context.MODE_PRIVATE))
        val person = PersonUseCase(PersonLocalDataSource(prefs), net.requestProcessor, apiConfig)
        val sync = StaffTimeZoneSync(ModelHolder(net.session), CsrfTokenRepository(csrf), MilaRiaOtherRepository(net.requestProcessor, apiConfig))
        val manager = TimezoneManager(person, sync, net.scope, SkippedTimezonesStore(prefs), net.reporter)
        prefs.setString("PERSON_KEY", """{"login":"alice","timeZone":"Asia/Yekaterinburg"}""")

        AskTimezoneCollector(manager).collect()
        assertEquals(AskTimeZone(TimeZone.of("Asia/Yekaterinburg"), TimeZone.currentSystemDefault()), manager.askTimezoneState.value)

        manager.updateTimezone(TimeZone.of("Europe/Berlin"), fromSettings = true)
        repeat(50) { if (prefs.getString("PERSON_KEY") != null) delay(100) }
        val saved = stub.settings.values.single()
        assertEquals("Europe/Berlin", saved.getAsJsonObject("tz").get("value").asString)
        assertEquals("ru", saved.getAsJsonObject("lang_ui").get("value").asString)
        assertEquals(null, manager.askTimezoneState.value)
    }
}
