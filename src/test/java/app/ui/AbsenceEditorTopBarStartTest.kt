package app.ui

import android.content.Intent
import android.net.Uri
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.time.Duration
import org.junit.After
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
import testing.openTab
import testing.tapText
import testing.texts

/**
 * A top bar of the UI kit from the program's start: the gap/create link opens the absence type
 * picker, and a type tapped there opens the absence editor, whose top bar shows the type's title
 * once its form is loaded from the stand-in gap-api (the graph's ApiConfig pointed at it); its Create
 * stores the absence there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class AbsenceEditorTopBarStartTest {
    private val server = StubServer.start()
    private val gapApi = GapApiStub.install(server)

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aTypePickedAfterTheCreateLinkOpensTheEditorUnderItsTopBar() {
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        // The Home tab first (the start selects the tab stack's last entry).
        val activity = openTab(R.string.main_tab_home, server, "jdoe") { true }
        var opened: Boolean? = null
        MainScope().launch { opened = androidx.lifecycle.ViewModelProvider(activity)[app.home.MainViewModel::class.java].navigator.open(Uri.parse("yandex-team://gap/create/jdoe"), false) }
        idleMainUntil { opened != null }
        assertEquals(true, opened)
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Work from the office" in activity.texts() })
        activity.tapText("Work from the office")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Office work" in activity.texts() }
        assertTrue(activity.texts().toString(), "Office work" in activity.texts() && "Create" in activity.texts())
        assertEquals(listOf("GET /gap-api/gap/edit/jdoe/"), server.requests.filter { "/gap-api/" in it })
        // Create stores the absence at gap-api.
        activity.tapText("Create")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); gapApi.gaps.isNotEmpty() }
        assertEquals(1, gapApi.gaps.size)
    }
}
