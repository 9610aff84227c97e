/*
 * Exercises the tray code against HomeApiStub on a StubServer, with requests signed by a token the
 * server maps to a login. tray() reads the list with a plain HttpURLConnection GET, decodes it
 * with the same JSON settings and maps it through ResponseMapper.mapPage, so assertions see what
 * the server holds at that moment. Decisions go through TaskActions over TaskService and the app's
 * request processor, and the stub records them in order. The modal test runs EventColorViewModel,
 * which loads on the main looper; the last test checks ResponseMapper's approver mapping without
 * the server.
 */
package tray

import testing.idleMainUntil
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.mapper.ResponseMapper
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork
import tray.domain.TrayDomain
import app.serial.TrayResponseApi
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
import androidx.test.core.app.ApplicationProvider
import app.quarirel.QuariRelStorage
import app.tray.AvatarApproverVO
import app.tray.TrayGroup
import app.tray.TrayPersonInfoVO
import app.tray.TraySheetApproveViewVO
import app.ui.actions.EventColorViewModel
import app.ui.callbacks.ViewFactory
import app.ui.compose2.SessionInfo
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The approvals tray through the app's own tray code (TaskActions over TaskService, the approvers'
 * modal through TrayPositionLoader) against the stand-in tray api: a decision taken, a task
 * postponed, the rest marked viewed. The code names no list call: the list is read as the stand-in
 * serves it (GET api/tasks).
 */
@RunWith(RobolectricTestRunner::class)
class TrayJobsTest {
    private val server = StubServer.start()
    /**
     * This is the token StubNetwork sends and tray() puts in its OAuth header; the server resolves
     * it to this login.
     */
    private val stub = HomeApiStub.install(server).also { server.tokens["token"] = "alice" }
    /**
     * Same settings as StubNetwork.appJson, so unknown keys in the served JSON are ignored.
     */
    private val json = Json { encodeDefaults = false; explicitNulls = false; ignoreUnknownKeys = true }
    private val net = StubNetwork(server, "token")
    private val config = ApiConfig(Urls(intranet = Url(server.url())))
    /**
     * An avatar that draws nothing; the person objects need one, and the test never renders them.
     */
    private val avatar = object : SessionInfo {
        @androidx.compose.runtime.Composable
        override fun Render(modifier: androidx.compose.ui.Modifier, contentScale: androidx.compose.ui.layout.ContentScale) = Unit
    }

    @After
    fun stop() = server.stop()

    private fun tray(): TrayDomain {
        val c = URL(server.url() + "/api/tasks").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "OAuth token")
        // The mapped page is forced non-null, so a page the mapper rejects fails the test right
        // here.
        return ResponseMapper.mapPage(json.decodeFromString(TrayResponseApi.serializer(), c.inputStream.use { it.readBytes().decodeToString() }))!!
    }

    @Test
    fun approvedTaskLeavesTheListAndViewedOnesAreNoLongerNew() = runBlocking {
        // Arguments are id, service slug, title and an approver login or null; only task 1 has an
        // approver.
        stub.addTask("1", "vacation", "Vacation of bob", "carol")
        stub.addTask("2", "vacation", "Trip of dan", null)
        stub.addTask("3", "hiring", "Offer", null)
        stub.addTask("4", "hiring", "Second offer", null)
        val actions = TaskActions(TaskService(net.requestProcessor, config), ResponseMapper)

        val tray = tray()
        // Freshly added tasks make the tray new until viewTasks runs below.
        assertTrue(tray.isNew)
        val vacation = tray.services.single { it.sourceSlug == "vacation" }
        assertEquals(listOf("1", "2"), vacation.tasks.map { it.id }.sorted())
        val first = vacation.tasks.single { it.id == "1" }
        assertEquals(listOf(TrayTaskAction.APPROVE, TrayTaskAction.REJECT), first.ctaTypes)
        val approver = first.approval!!.approvers.single() as Individual
        assertEquals("carol", approver.info.login)
        assertEquals(ApprovalType.NOT_APPROVED, approver.approvalType)

        // Task 1 is approved, 3 postponed and 4 rejected, which leaves only task 2 in the list
        // read next.
        actions.approve(first).getOrThrow()
        // The hiring tasks come from the list read before the decisions; those objects still carry
        // the ids the actions send.
        val hiring = tray.services.single { it.sourceSlug == "hiring" }.tasks
        actions.postpone(hiring.single { it.id == "3" }).getOrThrow()
        actions.reject(hiring.single { it.id == "4" }).getOrThrow()

        val left = tray()
        assertEquals(listOf("2"), left.services.flatMap { it.tasks }.map { it.id })
        // Marks the remaining tasks viewed; isNew turning false afterwards shows the server
        // cleared the new flag.
        actions.viewTasks(ArrayList(left.services.flatMap { it.tasks })).getOrThrow()
        assertFalse(tray().isNew)
        // The stub keeps decisions in call order, each as the task id followed by the action.
        assertEquals(listOf("1 approve", "3 postpone", "4 reject"), stub.decisions)
    }

    @Test
    fun approverModalShowsTheStaffNamesOfItsApproversAndDeputies() {
        stub.addEmployee("carol", "Carol King", "Team lead")
        stub.addEmployee("dave", "Dave Moss", "Deputy lead")
        fun person(login: String) = TrayPersonInfoVO(avatar, login, login, "")
        fun approver(login: String, deputies: List<TrayPersonInfoVO>? = null) =
            AvatarApproverVO(person(login), ViewFactory, false, deputies, false) { }
        // The first approver has a deputy; the group's approver has a login the employee look-up
        // doesn't know.
        val sheet = TraySheetApproveViewVO(listOf(app.tray.Individual(approver("carol", listOf(person("dave")))), TrayGroup(listOf(approver("nobody")))))
        val model = EventColorViewModel(TrayPositionLoader(TrayPositionFetcher(net.requestProcessor, config)), QuariRelStorage(ApplicationProvider.getApplicationContext()), sheet)
        // The view model loads on the main thread: let its looper run until loading ends.
        idleMainUntil { !model.loadingState.value }
        // The keys are the logins the look-up found: the approver and its deputy, but not the
        // unknown login.
        assertEquals(setOf("carol", "dave"), model.colorMap.value.keys)
        // The employee look-up was the last request the server received.
        assertEquals("GET /api/employees", server.requests.last())
        // The app runs in English here: the English name and position replace the sheet's.
        val shown = model.applyWidgetColors(approver("carol")).personInfo
        assertEquals("Carol King" to "Team lead", shown.fullName to shown.role)
        // A login the look-up does not know keeps what the sheet has.
        assertEquals("nobody", model.applyWidgetColors(approver("nobody")).personInfo.fullName)
    }

    @Test
    fun approvedByDeputyOnlyWhenApproved() {
        // Decoded from JSON rather than constructed, so the mapper sees the fields as the api
        // would send them.
        val api = json.decodeFromString(app.serial.TrayApproverApi.serializer(),
            """{"approver":"a","isApproved":false,"isWithDeputies":true,"deputies":[{"fullName":"B","login":"b"}]}""")
        assertEquals(ApprovalType.NOT_APPROVED, ResponseMapper.mapApi(api).approvalType)
        // isWithDeputies alone does not make the type approved-by-deputy; isApproved must also be
        // true.
        assertEquals(ApprovalType.APPROVED_BY_DEPUTY, ResponseMapper.mapApi(api.copy(isApproved = true)).approvalType)
        assertEquals(listOf("b"), ResponseMapper.mapApi(api).deputies!!.map { it.login })
    }
}
