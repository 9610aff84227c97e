package app.navigation3

import android.content.Intent
import android.net.Uri
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import com.google.gson.JsonParser
import io.ktor.http.Url
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.GapApiStub
import stubs.server.StubServer
import testing.idleMainUntil
import testing.layOutCompose
import testing.signedInStart
import testing.tapText
import testing.texts

/**
 * gap/edit/ID reaching a signed-in app: the absence editor finds the stored absence by its id at the
 * stand-in gap-api and shows it; its Save sends the edit there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class GapEditLinkStartTest {
    private val server = StubServer.start()
    private val gapApi = GapApiStub.install(server)

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theEditLinkOpensTheStoredAbsenceAndSavesIt() {
        val stored = JsonParser.parseString("""{"id":5,"workflow":"remote_work","person_login":"jdoe",
            "date_from":"2026-12-14T00:00:00","date_to":"2026-12-15T00:00:00","full_day":true,"comment":""}""").asJsonObject
        gapApi.gaps[5] = stored
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val controller = signedInStart(R.string.main_tab_home, server, "jdoe")
        val activity = controller.get()
        activity.tapText(activity.getString(R.string.main_tab_home))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yandex-team://gap/edit/5")))
        val title = activity.getString(R.string.ui_remote_work_title)
        val save = activity.getString(R.string.gap_save_button)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); title in activity.texts() && save in activity.texts() }
        assertTrue(activity.texts().toString(), title in activity.texts() && save in activity.texts())
        assertTrue(server.requests.toString(), "GET /gap-api/gaps_by_id/5" in server.requests)

        activity.tapText(save)
        idleMainUntil(30_000, Duration.ofMillis(20)) { gapApi.gaps[5] !== stored }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /gap-api/gap/edit/jdoe/5") })
        assertEquals("remote_work", gapApi.gaps[5]!!.get("workflow").asString)
    }
}
