package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.SearchStub
import stubs.server.StubServer
import testing.idleMainUntil
import testing.layOutCompose
import testing.semanticsNodes
import testing.texts
import testing.openTab

/**
 * The Search tab of a signed-in start: a query typed into its field is searched on the search
 * service with the account's token, and the people found are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SearchTabStartTest {
    private val server = StubServer.start().also { SearchStub.install(it) }

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aTypedQueryListsThePeopleFound() {
        loadKoinModules(module { single { ApiConfig(Urls(search = Url(server.url()))) } })
        val activity = openTab(R.string.main_tab_search, server) { semanticsNodes().any { SemanticsActions.SetText in it.config } }
        val field = activity.semanticsNodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("mobile"))
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Alice Smith" in activity.texts() }
        assertTrue(server.requests.any { it.contains("/api/search/") })
    }
}
