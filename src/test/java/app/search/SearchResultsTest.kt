package app.search

import testing.StubNetwork
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.gap.network.Urls
import app.gap.network.ApiConfig
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import app.contacts.DateFormatHolder
import app.contacts.SearchResultsMapper
import app.documents.DocumentRepository
import app.locale.LanguageResolver
import search.dto2.SearchLayer
import stubs.server.SearchStub

/**
 * The search tab's data path: the search API client signs the call through the request processor,
 * the stand-in search service answers one section of its data set, and SearchResultsMapper turns
 * each kind into the list items as it maps them; a query with no hits gives an empty page.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    private val server = StubServer.start()
    private val stub = SearchStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()


    @Test
    fun eachKindIsMappedAsTheMapperSays() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = DocumentRepository(StubNetwork(server, "t1").requestProcessor, ApiConfig(Urls(search = Url(server.url()))))
        val mapper = SearchResultsMapper(repository, DateFormatHolder(LanguageResolver(context)))

        val people = mapper.fetchResults("smith", SearchLayer.PEOPLE, 0, 20).getOrThrow()!!
        assertEquals(2, people.totalCount)
        assertEquals(listOf("alice", "carol"), people.items.map { it.id })
        assertEquals(listOf("alice@", "carol@"), people.items.map { it.titleSecondary })
        assertEquals(true, people.items[1].isTitleMainStrikeout)

        val issue = mapper.fetchResults("avatars", SearchLayer.TRACKER, 0, 20).getOrThrow()!!.items.single()
        assertEquals("05.03.2024 • Alice Smith", issue.description)

        val place = mapper.fetchResults("meeting", SearchLayer.MAPS, 0, 20).getOrThrow()!!.items.single()
        assertEquals("Meeting room, Central, 3", place.description)

        val page = mapper.fetchResults("release", SearchLayer.WIKI, 0, 20).getOrThrow()!!.items.single()
        assertEquals("Mobile > Release", page.description)

        // Robolectric's locale is English, so the club post shows the English names.
        val post = mapper.fetchResults("chess", SearchLayer.ATUSHKA, 0, 20).getOrThrow()!!.items.single()
        assertEquals("10.05.2024 • Alice Smith • Chess", post.description)

        val none = mapper.fetchResults("nobody-such", SearchLayer.PEOPLE, 0, 20).getOrThrow()!!
        assertEquals(0, none.totalCount)
        assertEquals(emptyList<Any>(), none.items)

        // A 401 (unknown token) reaches the mapper as a failed result.
        val signedOut = SearchResultsMapper(
            DocumentRepository(StubNetwork(server, "unknown").requestProcessor, ApiConfig(Urls(search = Url(server.url())))),
            DateFormatHolder(LanguageResolver(context)),
        )
        assertEquals(true, signedOut.fetchResults("smith", SearchLayer.PEOPLE, 0, 20).isFailure)
    }
}
