/*
 * Tests the tray view model against an in-process stub server. Each test seeds tasks into the
 * stub, builds a model wired to that server, then polls the main looper until the model's state
 * settles before asserting. One test checks how approver stages become avatars and a counter; the
 * other checks grouping by service, viewed marking and approving from a row. A server is started
 * for each test instance and stopped after the test.
 */
package tray

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.banner.TrayViewModel
import app.bouncer.flow.BouncerFlowHolder
import app.documents.DocumentManager
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.mapper.ResponseMapper
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation.Router
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.quarirel.QuariRelStorage
import app.share.ToastManager
import app.text.MonthNames
import app.tray.Counter
import app.tray.mapper.ApproverMapper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.tray.mapper.TrayStateMapper
import io.ktor.http.Url
import kotlinx.datetime.Clock
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil

/**
 * The approvals tray screen's view model against the stand-in tray api: it lists the signed-in
 * person's tasks by service, marks the new ones viewed, and a row's approve button sends the
 * decision and reads the list anew.
 */
@RunWith(RobolectricTestRunner::class)
class TrayViewModelTest {
    private val server = StubServer.start()
    /**
     * Maps "token" to alice, so requests the network helper sends with it are served as alice;
     * this is why userLogin reads "alice".
     */
    private val stub = HomeApiStub.install(server).also { server.tokens["token"] = "alice" }
    private val net = StubNetwork(server, "token")
    /**
     * Both the intranet base and the token check point at the stub, the check at its
     * current-person path.
     */
    private val config = ApiConfig(Urls(intranet = Url(server.url()), checkToken = Url(server.url() + "/api/persons/current/")))

    @After
    fun stop() = server.stop()

    private fun model(): TrayViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The person store sits on shared preferences named "tray", built anew with each model.
        val people = PersonUseCase(PersonLocalDataSource(SharedPrefsStore(context.getSharedPreferences("tray", Context.MODE_PRIVATE))), net.requestProcessor, config)
        val language = QuariRelStorage(context)
        return TrayViewModel(
            Router(Navigator(EventBus()), DeeplinkManager()),
            BouncerFlowHolder(net.requestProcessor, config, people),
            TaskActions(TaskService(net.requestProcessor, config), ResponseMapper),
            TrayStateMapper(language, Clock.System, MonthNames(), ApproverMapper(language)),
            ToastManager(),
            net.reporter,
            DocumentManager(),
            config,
        )
    }

    /** Gives the task one stage per login, each a single approver who has not answered yet. */
    private fun approvers(task: JsonObject, vararg logins: String) {
        // Each login becomes its own non-group stage with one unanswered approver, so six logins
        // give six groups. The task's JSON must already hold an "approval" object, whose "groups"
        // entry is replaced.
        val groups = JsonArray()
        for (login in logins) {
            val person = JsonObject().apply {
                addProperty("approver", login); addProperty("isApproved", false); addProperty("isWithDeputies", false)
            }
            groups.add(JsonObject().apply {
                addProperty("isGroup", false); add("approvers", JsonArray().apply { add(person) }); addProperty("approved", false)
            })
        }
        task.getAsJsonObject("approval").add("groups", groups)
    }

    @Test
    fun atMostFourAvatarsShowAndOneLeftOverIsShownInsteadOfACount() {
        // Six stages give the first four as avatars and the other two as the counter "+2". Five
        // stages would leave one over, so all five show as avatars with no counter.
        approvers(stub.addTask("1", "hiring", "Six", "a"), "a", "b", "c", "d", "e", "f")
        approvers(stub.addTask("2", "hiring", "Five", "a"), "a", "b", "c", "d", "e")
        val model = model()
        // idleMainUntil's result is asserted so that a timeout fails the test instead of letting
        // the checks run on an empty state.
        assertTrue(idleMainUntil { model.trayState.value.sections.isNotEmpty() })

        val rows = model.trayState.value.sections.single().items
        val six = rows.single { it.title == "Six" }.approverVO!!
        assertEquals(listOf("a", "b", "c", "d"), six.avatars.map { it.personInfo.login })
        assertEquals(Counter("+2"), six.circle)
        val five = rows.single { it.title == "Five" }.approverVO!!
        assertEquals(listOf("a", "b", "c", "d", "e"), five.avatars.map { it.personInfo.login })
        assertNull(five.circle)
        // The sheet behind the row lists every stage.
        assertEquals(6, six.fullRepresentation.size)
    }

    @Test
    fun listsTasksMarksThemViewedAndApprovesFromARow() {
        stub.addTask("1", "vacation", "Vacation of bob", "carol")
        stub.addTask("2", "vacation", "Trip of dan", "alice")
        stub.addTask("3", "hiring", "Offer", null)
        val model = model()
        // Waits for the sections and for the stub to hold no task still flagged new, which shows
        // the model marked them all viewed.
        assertTrue(idleMainUntil { model.trayState.value.sections.isNotEmpty() && stub.tasks.values.none { it.get("isNew").asBoolean } })

        val sections = model.trayState.value.sections
        assertEquals(listOf("hiring", "vacation"), sections.map { it.sectionTitle }.sorted())
        assertEquals("alice", model.userLogin)
        val vacation = sections.single { it.sectionTitle == "vacation" }.items
        // Another person's approval shows its avatar row; one where the user alone approves does not.
        val bob = vacation.single { it.title == "Vacation of bob" }
        // Carol's single stage gives one avatar; "Trip of dan" is approved by the signed-in user
        // alone and gets no avatar row.
        assertEquals("carol", bob.approverVO!!.avatars.single().personInfo.login)
        assertNull(vacation.single { it.title == "Trip of dan" }.approverVO)

        assertNotNull(bob.onApprove)
        bob.onApprove!!.invoke()
        // Approving task 1 and reading the list anew drops it, so three rows become two; the
        // result is not asserted because the checks below cover it.
        idleMainUntil { model.trayState.value.sections.sumOf { it.items.size } == 2 }
        // The stub records each decision as the task id followed by the action.
        assertEquals(listOf("1 approve"), stub.decisions)
        assertEquals(listOf("Offer", "Trip of dan"), model.trayState.value.sections.flatMap { it.items }.map { it.title }.sorted())
    }
}
