package app.banner

import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowDialog
import stubs.server.HomeApiStub
import testing.AppStart
import testing.idleMainUntil
import testing.latestDialogNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import testing.layOutCompose
import testing.tapText
import testing.texts
import testing.openTab

/**
 * The approvals tray from a signed-in start: the Home tab's approvals card opens the tray's list
 * (the person's open tasks by service, marked viewed), a row's approvers open their sheet (names from the staff
 * look-up, made again when the sheet opens again), and a row's Approve sends the decision; the approved task
 * leaves the list, and the tray closes once no task is left; opened again, it shows a task come in since.
 */
class TrayStartTest : AppStart() {
    private val stub = HomeApiStub.install(server)

    @Test
    fun theApprovalsCardOpensTheTrayAndAnApprovedTaskLeavesIt() {
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation of bob", "carol")
        stub.addTask("2", "vacation", "Trip of dan", null)
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val activity = openTab(R.string.main_tab_home, server) { getString(R.string.home_approvals) in texts() }
        val card = activity.getString(R.string.home_approvals)
        activity.tapText(card)
        val titles = listOf("Vacation of bob", "Trip of dan")
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().containsAll(titles) })
        // The tray marks its new tasks viewed.
        assertTrue(idleMainUntil(30_000) { stub.tasks.values.none { it.get("isNew").asBoolean } })

        // A tap on a row's approvers opens their sheet and looks their staff names up: carol's isn't found.
        activity.tapText("carol")
        assertTrue(idleMainUntil(30_000) { server.requests.any { it.startsWith("GET /api/employees") } })
        // The stand-in answers one request at a time: once this one is answered, so is the look-up.
        URL(server.url() + "/is-internal-request").readBytes()
        stub.addEmployee("carol", "Carol King", "Team lead")
        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue(idleMainUntil(30_000) { !ShadowDialog.getLatestDialog().isShowing })
        // Opened again, the sheet looks them up again: the staff name and position.
        activity.tapText("carol")
        val carol = "Carol King · Team lead"
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { latestDialogNodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == carol } } })
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /api/employees") })

        // The first row's Approve: that row's task is decided and leaves the list, the other stays.
        val (first, second) = activity.texts().filter { it in titles }
        activity.tapText("Approve")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); first !in activity.texts() && second in activity.texts() }
        assertEquals(listOf((if (first == titles[0]) "1" else "2") + " approve"), stub.decisions)
        assertFalse(first in activity.texts())

        // The last task approved, the tray closes: the Home tab's card is back.
        activity.tapText("Approve")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().any { it.startsWith("Tasks: ") } }
        assertTrue(activity.texts().toString(), activity.texts().any { it.startsWith("Tasks: ") } && second !in activity.texts())

        // A task come in since: the card opens the tray on it (the kept list, with no task, closed nothing).
        stub.addTask("3", "vacation", "Review of eve", null)
        activity.tapText(card)
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Review of eve" in activity.texts() })
    }
}
