/*
 * Builds a SearchViewModel over the stub search server, with requests signed by token t1, which
 * the server maps to alice. It checks the view model's states after typing and layer changes, and
 * its important contacts. The shown helper idles the main looper until the layer state is neither
 * loading nor default, then returns its result items, so each check reads a settled search. The
 * contacts test loads an experiments config from a temp file, reloads the contacts source, and
 * checks both the deep link a tap emits and the reported event.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue
import app.R
import app.contacts.DateFormatHolder
import app.contacts.ExperimentsHolder
import app.contacts.SearchResultsMapper
import app.documents.DocumentRepository
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.images.LoadedImageResource
import app.locale.LanguageResolver
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.search2.DefaultSearchState
import app.search2.ImportantContactsWidgetDataVO
import app.search2.FailedSearchState
import app.search2.LoadingSearchState
import app.search2.ReadySearchState
import app.search2.ResultStatus
import app.search2.SearchItemVO
import app.ui.compose2.SharedImageResource
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import io.appmetrica.analytics.AppMetrica
import java.io.File
import io.ktor.http.Url
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import layout.FeatureRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.dto2.SearchLayer
import stubs.server.SearchStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil

/** The search tab's view model against the stand-in search service: typing, layers, empty and unknown queries, the important contacts (a result opened: SearchTabStartTest). */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    /**
     * Registering t1 as alice's token lets the server accept the signed search requests.
     */
    private val server = StubServer.start().also { SearchStub.install(it); it.tokens["t1"] = "alice" }
    private val net = StubNetwork(server, "t1")
    /**
     * Only the search base URL points at the stub server. The contact deep link is checked against
     * this config's baseUrl.
     */
    private val config = ApiConfig(Urls(search = Url(server.url())))
    /**
     * The test keeps this DeeplinkManager so it can read the link that a contact tap emits.
     */
    private val deeplinks = DeeplinkManager()
    private val experiments = ExperimentsHolder(FeatureRepository(StubNetwork.appJson), ExperimentsRepository(ExperimentsLocalDataSource(net.context, net.scope), net.reporter))
    private val viewModel = SearchViewModel(
        deeplinks, DocumentRepository(net.requestProcessor, config), net.session, net.reporter,
        SearchResultsMapper(DocumentRepository(net.requestProcessor, config), DateFormatHolder(LanguageResolver(net.context))),
        config, HistogramsManager(),
        experiments,
        AuthContextHolder(net.context, net.session), ContextAuthPair(net.context, net.session), SharedEventHolder(),
    )

    @After
    fun stop() {
        // The property set by the contacts test is cleared here so it does not reach later tests.
        System.clearProperty("varioqub.config")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun shown(): List<SearchItemVO>? {
        // Polls in 100 ms steps. The items are then read from whichever state ended the wait,
        // including a failed or a ready not-found state.
        idleMainUntil(step = Duration.ofMillis(100)) { viewModel.searchLayerState.value.let { it !is LoadingSearchState && it !is DefaultSearchState } }
        // results is null when the state has none; the not-found check in
        // emptyShortAndUnknownQueries relies on this.
        return viewModel.searchLayerState.value.results?.items as List<SearchItemVO>?
    }

    @Test
    fun aTypedQueryShowsEachLayersResults() {
        viewModel.onSearchTextChange(TextFieldValue("mobile"))
        val people = shown()!!
        assertEquals(listOf("alice" to SearchLayer.PEOPLE), people.map { it.id to it.layer })
        assertTrue(people.single().image is LoadedImageResource)
        // The state is expected to be FailedSearchState, even though shown returned the people
        // items from it.
        assertTrue(viewModel.searchLayerState.value is FailedSearchState)

        val layers = mapOf(
            SearchLayer.WIKI to R.drawable.ic_search_wiki, SearchLayer.TRACKER to R.drawable.ic_search_tracker,
            SearchLayer.MAPS to R.drawable.ic_search_maps,
        )
        // Each layer searches the same query again, and its rows carry the layer's icon.
        val titles = layers.map { (layer, icon) ->
            viewModel.onLayerClick(layer)
            // single() holds because each of these layers has exactly one row for the query
            // mobile.
            val item = shown()!!.single()
            assertEquals(layer to SharedImageResource(icon), item.layer to item.image)
            item.titleMain
        }
        // The titles follow the map's insertion order: WIKI, TRACKER, MAPS.
        assertEquals(listOf("Mobile app release guide", "MOBILE-1", "Meeting room Mobile"), titles)
    }

    @Test
    fun emptyShortAndUnknownQueries() {
        // Typing one character starts no search, a layer change searches at once; an empty query goes
        // back to the default state, on the first layer.
        val searches = { server.requests.count { it.contains("/api/search/") } }
        viewModel.onSearchTextChange(TextFieldValue("m"))
        // A predicate that is always false makes idleMainUntil run the looper for the full 500 ms.
        // That gives any delayed search time to fire before the count is checked.
        idleMainUntil(500, Duration.ofMillis(100)) { false }
        assertEquals(0, searches())
        // A space typed after the one character does not make it a longer query.
        viewModel.onSearchTextChange(TextFieldValue("m "))
        idleMainUntil(500, Duration.ofMillis(100)) { false }
        assertEquals(0, searches())
        viewModel.onLayerClick(SearchLayer.WIKI)
        shown()
        // The only search so far is the one the layer click sent.
        assertEquals(1, searches())
        viewModel.onSearchTextChange(TextFieldValue(""))
        // This is checked with no idling, so the reset to the default state must happen within
        // onSearchTextChange.
        assertTrue(viewModel.searchLayerState.value is DefaultSearchState)
        // The layer returns to PEOPLE from the WIKI chosen above.
        assertEquals(SearchLayer.PEOPLE, viewModel.searchState.value.layer)

        viewModel.onSearchTextChange(TextFieldValue("nobody-such"))
        // A query with no hits gives null items and a ReadySearchState whose status is NOT_FOUND.
        assertEquals(null, shown())
        assertEquals(ResultStatus.NOT_FOUND, (viewModel.searchLayerState.value as ReadySearchState).status)
    }

    @Test
    fun theImportantContactsComeFromTheLayoutManagerAndOpenOnATap() {
        // There are no contacts before the experiments config is loaded.
        assertEquals(null, viewModel.importantContacts.value)
        val config = File.createTempFile("experiments", ".json")
        config.writeText("""{"importantContacts":{"items":[{"login":"bob","fullName":"Bob Stone","url":"https://staff.example/bob"}]}}""")
        System.setProperty("varioqub.config", config.path)
        Varioqub.init(VarioqubSettings.Builder("team").build(), null, net.context)
        Varioqub.fetchConfig(object : OnFetchCompleteListener {
            override fun onSuccess() = Varioqub.activateConfig()
            override fun onError(message: String, error: FetchError) = error(message)
        })
        // After the contacts source reloads the activated config, the view model picks the
        // contacts up asynchronously, hence the wait below.
        kotlinx.coroutines.runBlocking { experiments.contactsSource.reload() }
        assertTrue(idleMainUntil { viewModel.importantContacts.value != null })
        val bob = (viewModel.importantContacts.value as ImportantContactsWidgetDataVO).items.single()
        // The login bob is shown with an @ added, as bob@.
        assertEquals("bob@" to "Bob Stone", bob.login to bob.fullName)
        assertTrue(bob.avatar is LoadedImageResource)
        // A tapped contact is reported and opens its page under the intranet host.
        viewModel.onContactClick(bob)
        // The link is baseUrl followed by /bob@. withTimeout fails the test if no link is emitted
        // within 30 seconds.
        assertEquals("${this.config.baseUrl}/bob@", runBlocking { withTimeout(30_000) { deeplinks.deeplinkFlow.first() } }.uri.toString())
        // The reported events must include an often_contact_tapped event that names bob@.
        assertTrue(AppMetrica.reported.any { it.startsWith("event often_contact_tapped") && "bob@" in it })
    }
}
