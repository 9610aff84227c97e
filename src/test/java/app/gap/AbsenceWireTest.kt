package app.gap

import app.absence.AbsenceMapper
import app.gap.api.Gap
import app.gap.api.GapByIdResponse
import app.gap.api.GapResponse
import app.gap.model.OfficeWork
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import milaria.MilaRiaOther
import milaria.MilaRiaOtherRequest
import milaria.MilaRiaRequest
import milaria.ValueWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.GapApiStub
import stubs.server.StubServer
import unnamed.GapErrorResponse
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek

/**
 * The absence and profile-settings DTOs and mappers against the stand-in gap-api and profile-api,
 * with the app's JSON settings (defaults and nulls left out, unknown keys skipped).
 */
class AbsenceWireTest {
    private val server = StubServer.start()
    private val stub = GapApiStub.install(server).also { server.tokens["t1"] = "alice" }
    private val json = Json { encodeDefaults = false; explicitNulls = false; ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "OAuth t1")
        c.setRequestProperty("x-csrftoken", stub.csrfToken)
        c.setRequestProperty("Cookie", "csrftoken=" + stub.csrfToken)
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to (stream?.use { it.readBytes().decodeToString() } ?: "")
    }

    @Test
    fun officeDaysAreCreatedFoundEditedAndCancelledWithTheirDesks() {
        val mapper = AbsenceMapper()
        val day = LocalDateTime(2026, 12, 14, 0, 0)
        val event = OfficeWork(null, null, false, setOf(DayOfWeek.MONDAY), 1, true, null,
            day, LocalDateTime(2026, 12, 16, 0, 0), "desk", "alice")
        val info = json.decodeFromString<GapResponse>(call("GET", "/gap-api/gap/edit/alice/").second)
        assertEquals(listOf(1, 2), info.offices.data.items.map { it.value })

        val created = call("POST", "/gap-api/gap/edit/alice/", json.encodeToString(Gap.serializer(), mapper.toApiModel(event, "alice")))
        val id = json.parseToJsonElement(created.second).let { (it as kotlinx.serialization.json.JsonObject)["id"].toString().toInt() }
        assertEquals(3, stub.bookings.size)

        val found = json.decodeFromString<GapByIdResponse>(call("GET", "/gap-api/gaps_by_id/$id").second)
        assertEquals(event.copy(recordId = id), mapper.toDomainModel(found.gaps.single(), found.key))

        val shorter = event.copy(recordId = id, endDay = day)
        assertEquals(200, call("POST", "/gap-api/gap/edit/alice/$id", json.encodeToString(Gap.serializer(), mapper.toApiModel(shorter, "alice"))).first)
        assertEquals(1, stub.bookings.size)

        assertEquals(200, call("POST", "/gap-api/gap/$id/cancel/", "{}").first)
        assertTrue(stub.bookings.isEmpty())
        assertEquals(404, call("GET", "/gap-api/api/gap_find/$id").first)
    }

    @Test
    fun anEndBeforeTheStartComesBackAsAnErrorOnDateTo() {
        val event = OfficeWork(null, null, false, emptySet(), 1, false, null,
            LocalDateTime(2026, 12, 14, 0, 0), LocalDateTime(2026, 12, 10, 0, 0), "", "alice")
        val (status, body) = call("POST", "/gap-api/gap/edit/alice/", json.encodeToString(Gap.serializer(), AbsenceMapper().toApiModel(event, "alice")))
        assertEquals(400, status)
        val errors = json.decodeFromString<GapErrorResponse>(body).errors
        assertEquals("date_to" to "invalid", errors.keys.first() to errors.values.first().first().code)
    }

    @Test
    fun theTimeZoneIsChangedAndTheOtherSettingsKept() {
        val path = "/profile-api/settings-other/s1/edit/"
        val item = json.decodeFromString<MilaRiaOther>(call("GET", path).second).settingsOther.first()
        val updated = item.copy(tz = ValueWrapper("Asia/Yekaterinburg"))
        val request = MilaRiaOtherRequest(listOf(MilaRiaRequest(updated.tz.value, updated.autoTranslate.value,
            updated.langUi.value, updated.domain.value, updated.shell.value, updated.isCalendarVertical.value,
            updated.showAllMiddleName.value)))
        call("POST", path, json.encodeToString(MilaRiaOtherRequest.serializer(), request))

        assertEquals(updated, json.decodeFromString<MilaRiaOther>(call("GET", path).second).settingsOther.first())
    }
}
