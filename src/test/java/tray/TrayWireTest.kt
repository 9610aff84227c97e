package tray

import app.mapper.ResponseMapper
import app.serial.TaskDecision
import app.serial.TaskPostponeRequest
import app.serial.TaskViewRequest
import app.serial.TrayPositionApi
import app.serial.TrayResponseApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.HomeApiStub
import stubs.server.StubServer
import tray.domain.ApprovalType
import tray.domain.Individual
import unnamed.TrayTaskAction
import java.net.HttpURLConnection
import java.net.URL

/**
 * The approvals tray's wire models and mapper against the stand-in tray api: the list decoded and
 * mapped to the domain, a decision taken, and the list read again.
 */
class TrayWireTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server).also { server.tokens["token"] = "alice" }
    private val json = Json { encodeDefaults = false; explicitNulls = false; ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "OAuth token")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to (stream?.use { it.readBytes().decodeToString() } ?: "")
    }

    private fun tray() = ResponseMapper.mapPage(json.decodeFromString(TrayResponseApi.serializer(), call("GET", "/api/tasks").second))!!

    @Test
    fun approvedTaskLeavesTheListAndViewedOnesAreNoLongerNew() {
        stub.addTask("1", "vacation", "Vacation of bob", "carol")
        stub.addTask("2", "vacation", "Trip of dan", null)
        stub.addTask("3", "hiring", "Offer", null)

        val tray = tray()
        assertTrue(tray.isNew)
        val vacation = tray.services.single { it.sourceSlug == "vacation" }
        assertEquals(listOf("1", "2"), vacation.tasks.map { it.id }.sorted())
        val first = vacation.tasks.single { it.id == "1" }
        assertEquals(listOf(TrayTaskAction.APPROVE, TrayTaskAction.REJECT), first.ctaTypes)
        val approver = first.approval!!.approvers.single() as Individual
        assertEquals("carol", approver.info.login)
        assertEquals(ApprovalType.NOT_APPROVED, approver.approvalType)

        assertEquals(200, call("POST", "/api/tasks/ok", json.encodeToString(TaskDecision.serializer(), TaskDecision("1", "approve"))).first)
        assertEquals(404, call("POST", "/api/tasks/ok", json.encodeToString(TaskDecision.serializer(), TaskDecision("1", "reject"))).first)
        assertEquals(200, call("POST", "/api/tasks/postpone", json.encodeToString(TaskPostponeRequest.serializer(), TaskPostponeRequest("3", "hiring"))).first)

        val left = tray()
        assertEquals(listOf("2"), left.services.flatMap { it.tasks }.map { it.id })
        val view = ResponseMapper.mapTasks(ArrayList(left.services.flatMap { it.tasks }))
        assertEquals(TaskViewRequest(listOf(TaskPostponeRequest("2", "vacation"))), view)
        call("POST", "/api/tasks/view", json.encodeToString(TaskViewRequest.serializer(), view))
        assertFalse(tray().isNew)
        assertEquals(listOf("1 approve", "3 postpone"), stub.decisions)
    }

    @Test
    fun approverModalReadsPositionsOfKnownLoginsOnly() {
        stub.addEmployee("carol", "Carol King", "Team lead")
        val body = call("GET", "/api/employees?login=carol,nobody").second
        val list = json.decodeFromString(ListSerializer(TrayPositionApi.serializer()), body)
        assertEquals(listOf("carol"), list.map { it.login })
        assertEquals("Team lead", list.single().position.en)
    }

    @Test
    fun approvedByDeputyOnlyWhenApproved() {
        val api = json.decodeFromString(app.serial.TrayApproverApi.serializer(),
            """{"approver":"a","isApproved":false,"isWithDeputies":true,"deputies":[{"fullName":"B","login":"b"}]}""")
        assertEquals(ApprovalType.NOT_APPROVED, ResponseMapper.mapApi(api).approvalType)
        assertEquals(ApprovalType.APPROVED_BY_DEPUTY, ResponseMapper.mapApi(api.copy(isApproved = true)).approvalType)
        assertEquals(listOf("b"), ResponseMapper.mapApi(api).deputies!!.map { it.login })
    }
}
