package app.home

import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.texts
import testing.openTab

/**
 * The Home tab of a signed-in start: a tap on it shows the dashboard's approvals card, loaded from
 * the dashboard api (widgets, then their data) with the signed-in account's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class HomeTabStartTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server)

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theHomeTabShowsTheApprovalsCardOfTheDashboard() {
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation", null)
        stub.addTask("2", "gap", "Absence of bob", null)
        // The app's hosts (its ApiConfig) point at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val card = listOf("Approvals", "Tasks: 1", "Absences: 1", "Documents: 0")
        val activity = openTab(R.string.main_tab_home, server) { texts().containsAll(card) }
        assertEquals(activity.texts().toString(), card, activity.texts().filter { it in card })
        assertEquals(listOf("GET /api/dashboard/widgets/", "POST /api/dashboard/data/"), server.requests.filter { it.contains("dashboard") })
    }
}
