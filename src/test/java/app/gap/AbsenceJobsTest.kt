/*
 * Takes one office absence through create, read, edit and remove on GapRepository, against a stub
 * gap-api. A CSRF token is fetched from the same stub first, and each write uses it. After each
 * step, the size of the stub's bookings list shows how many desk days are held.
 */
package app.gap

import app.absence.AbsenceMapper
import app.absence.ResponseMapper
import app.booking.GapApiClient
import app.booking.GapRepository
import app.gap.model.OfficeWork
import app.gap.network.ApiConfig
import app.gap.network.Urls
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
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
 * Absences through the app's own client (GapRepository over GapApiClient) against the stand-in
 * gap-api: an office absence books a desk a day, and its edit books the days it keeps.
 */
@RunWith(RobolectricTestRunner::class)
class AbsenceJobsTest {
    private val server = StubServer.start()
    /**
     * Token t1 is mapped to alice before any request; StubNetwork signs every call with t1.
     */
    private val stub = GapApiStub.install(server).also { server.tokens["t1"] = "alice" }
    private val net = StubNetwork(server, "t1")
    private val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
    private val csrf = CsrfTokenFetcher(net.requestProcessor, apiConfig)
    private val repository = GapRepository(GapApiClient(net.requestProcessor, apiConfig), csrf, AbsenceMapper(), ResponseMapper, net.reporter)

    @After
    fun stop() = server.stop()

    @Test
    fun anOfficeDayWithADeskIsCreatedFoundEditedAndCancelled() = runBlocking {
        // getOrThrow fails the test at once if no token comes back.
        val token = CsrfTokenRepository(csrf).fetchCsrfTokenSafely().getOrThrow()
        val day = LocalDateTime(2026, 12, 14, 0, 0)
        // The absence runs from 14 to 16 December 2026, three days in all.
        val event = OfficeWork(null, null, false, setOf(DayOfWeek.MONDAY), 1, true, null,
            day, LocalDateTime(2026, 12, 16, 0, 0), "desk", "alice")
        // The stub lists offices 1 and 2 for alice.
        assertEquals(listOf(1, 2), repository.getInfo("alice").getOrThrow().offices.map { it.id })

        val id = repository.create(event, token).getOrThrow()
        // One booking for each day from the 14th to the 16th gives 3.
        assertEquals(3, stub.bookings.size)
        // Reading the record back gives the sent event with only recordId filled in.
        assertEquals(event.copy(recordId = id), repository.getById(id).getOrThrow())

        // Moving the end day back to the start day leaves a single day, so one booking remains.
        repository.edit(event.copy(recordId = id, endDay = day), token).getOrThrow()
        assertEquals(1, stub.bookings.size)

        repository.remove(id, null, token).getOrThrow()
        assertTrue(stub.bookings.isEmpty())
        // Once the absence is removed, its id no longer resolves.
        assertTrue(repository.getById(id).isFailure)
    }
}
