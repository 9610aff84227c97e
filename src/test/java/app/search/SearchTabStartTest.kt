package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.SearchStub
import testing.AppStart
import testing.idleMainUntil
import testing.mainViewModel
import testing.layOutCompose
import testing.semanticsNodes
import testing.texts
import testing.openTab
import testing.tapText
import Q5.makeMemberKey
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent2
import app.di3.customHostsRepositoryProvider
import app.navigation.HomeTab
import app.navigation2.ProfileDestination
import app.navigation2.Screen
import kotlinx.coroutines.runBlocking

/**
 * The Search tab of a signed-in start: a query typed into its field is searched on the search
 * service with the account's token, and the people found are listed; a tapped person's click is
 * counted and their profile link opens the Profile service's page on the Search tab (the debug
 * menu's custom host for it pointed at the stand-in, whose results link there).
 */
class SearchTabStartTest : AppStart() {
    init { SearchStub.install(server) }

    @Test
    fun aTypedQueryListsThePeopleFoundAndATapOpensTheProfile() {
        loadKoinModules(module { single { ApiConfig(Urls(search = Url(server.url()))) } })
        val app = ApplicationProvider.getApplicationContext<YandexTeamApplication>()
        runBlocking { (app.generatedComponent() as AppComponent2).customHostsRepositoryProvider.get().putCustomHostBy("staff", "127.0.0.1") }
        val activity = openTab(R.string.main_tab_search, server) { semanticsNodes().any { SemanticsActions.SetText in it.config } }
        val field = activity.semanticsNodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("mobile"))
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Alice Smith" in activity.texts() }
        assertTrue(activity.texts().toString(), "Alice Smith" in activity.texts())
        assertTrue(server.requests.any { it.contains("/api/search/") })

        activity.tapText("Alice Smith")
        val navigator = activity.mainViewModel.navigator
        // The result opens in the current (Search) tab's stack.
        val top = { navigator.screens[makeMemberKey(Screen::class, HomeTab.Search.name)]?.a()?.a?.last()?.b }
        idleMainUntil(30_000, Duration.ofMillis(20)) { top() is ProfileDestination }
        val page = top() as ProfileDestination
        assertEquals("staff" to "/staff/alice", page.slug to page.initialPath)
        assertTrue("GET /click/people/alice" in server.requests)
    }
}
