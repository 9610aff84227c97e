package app.navigation3

import android.content.Intent
import android.net.Uri
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import com.google.gson.JsonParser
import io.ktor.http.Url
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.annotation.Config
import stubs.server.GapApiStub
import testing.AppStart
import testing.dialogTexts
import testing.idleMainUntil
import testing.layOutCompose
import testing.signedInStart
import testing.tapText
import testing.texts
import testing.latestDialogNodes
import ru.yandex.team.app.clean.app.AppActivity

/**
 * gap/edit/ID reaching a signed-in app (each case a start of its own, as in a process of its own): the
 * absence editor finds the stored absence by its id at the stand-in gap-api and shows it.
 */
@Config(qualifiers = "w411dp-h1400dp")
abstract class StoredAbsenceStart : AppStart() {
    protected val gapApi = GapApiStub.install(server)
    protected val stored = JsonParser.parseString("""{"id":5,"workflow":"remote_work","person_login":"jdoe",
        "date_from":"2026-12-14T00:00:00","date_to":"2026-12-15T00:00:00","full_day":true,"comment":""}""").asJsonObject
    protected lateinit var activity: AppActivity
    protected val save get() = activity.getString(R.string.gap_save_button)

    /** A signed-in start on the Home tab; the stored absence 5 opened by its link, once the editor shows it. */
    protected fun openStored() {
        gapApi.gaps[5] = stored
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val controller = signedInStart(R.string.main_tab_home, server, "jdoe")
        activity = controller.get()
        activity.tapText(activity.getString(R.string.main_tab_home))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yandex-team://gap/edit/5")))
        val title = activity.getString(R.string.ui_remote_work_title)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); title in activity.texts() && save in activity.texts() }
        assertTrue(activity.texts().toString(), title in activity.texts() && save in activity.texts())
        assertTrue(server.requests.toString(), "GET /gap-api/gaps_by_id/5" in server.requests)
    }
}

/**
 * Back from the opened absence, another absence's link opens that one (one of the plain absence kind),
 * whose Save sends its edit to gap-api.
 */
class GapEditLinkStartTest : StoredAbsenceStart() {
    @Test
    fun theEditLinkOpensTheStoredAbsenceAndSavesIt() {
        openStored()
        val absenceStored = stored.deepCopy().apply { addProperty("id", 6); addProperty("workflow", "absence") }
        gapApi.gaps[6] = absenceStored
        activity.onBackPressedDispatcher.onBackPressed()
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); save !in activity.texts() }
        activity.viewModel.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yandex-team://gap/edit/6")))
        val absence = activity.getString(R.string.absence_gap_title)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); absence in activity.texts() && save in activity.texts() }
        assertTrue(activity.texts().toString(), absence in activity.texts())
        activity.tapText(save)
        idleMainUntil(30_000, Duration.ofMillis(20)) { gapApi.gaps[6] !== absenceStored }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /gap-api/gap/edit/jdoe/6") })
        assertEquals("absence", gapApi.gaps[6]!!.get("workflow").asString)
    }
}

/** The opened absence's cancel button, once its dialog asks, cancels it at gap-api. */
class GapCancelLinkStartTest : StoredAbsenceStart() {
    @Test
    fun theOpenedAbsenceIsCancelledAfterTheDialogAsks() {
        openStored()
        activity.tapText(activity.getString(R.string.ui_options_do_update))
        val confirm = activity.getString(R.string.delete_dialog_confirm)
        idleMainUntil(30_000, Duration.ofMillis(20)) { confirm in dialogTexts() }
        latestDialogNodes().tapText(confirm)
        assertTrue(server.requests.toString(), idleMainUntil(30_000, Duration.ofMillis(20)) { 5 !in gapApi.gaps })
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /gap-api/gap/5/cancel") })
    }
}
