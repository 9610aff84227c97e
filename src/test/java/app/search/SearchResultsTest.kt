package app.search

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import analytics.AnalyticsReporter
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.coroutine.AuthSessionManager
import app.gap.network.InternalRequestChecker
import app.gap.network.RequestProcessor
import app.gap.network.Urls
import app.log.AppLogEntity
import app.log.AppLogEntityConverter
import app.metrica.CountryRepository
import app.metrica.HttpCache
import app.obroto.LocationProvider
import app.obroto.VpnWarningLocalDataSource
import app.preferences.SharedPrefsStore
import app.scope.AppScope
import com.yandex.passport.api.PassportApi
import coroutines.UserAgentSource
import dao.AnalyticsDao
import devtools.ReporterConfig
import app.gap.network.ApiConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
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

    private lateinit var session: AuthSessionManager

    private fun requestProcessor(token: String): RequestProcessor {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = HttpClient(Android)
        val scope = AppScope()
        val database = object : AppDatabase() {
            override fun analyticsDao() = object : AnalyticsDao {
                override suspend fun insert(entity: AppLogEntity) {}
            }
            override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = error("in memory only")
            override fun createInvalidationTracker() = InvalidationTracker(this)
            override fun clearAllTables() {}
        }
        val reporter = AnalyticsReporter(ReporterConfig(), HttpCache(scope, database, AppLogEntityConverter()))
        val prefs = SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val network = LocationProvider(
            context.getSystemService(ConnectivityManager::class.java)!!,
            InternalRequestChecker(client, Urls(isInternalRequest = Url(server.url() + "/is-internal-request"))),
            scope,
            VpnWarningLocalDataSource(prefs),
        )
        // The session's token is set as the sign-in SDK would have handed it over; the SDK is
        // asked only for the current account (none) when a 401 logs the session out.
        val passport = java.lang.reflect.Proxy.newProxyInstance(
            PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java),
        ) { _, method, _ ->
            if (method.name.startsWith("getCurrentAccount")) null // Result.success(null), as the JVM passes it
            else error("not used: ${method.name}")
        } as PassportApi
        session = AuthSessionManager(passport, CountryRepository(), reporter, CookieManager.getInstance(), network)
        session.tokenState.value = token
        val userAgent = object : UserAgentSource {
            override suspend fun getUserAgent() = "YTeamApp-Android test"
        }
        return RequestProcessor(client, session, reporter, network, userAgent)
    }

    @Test
    fun eachKindIsMappedAsTheMapperSays() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = DocumentRepository(requestProcessor("t1"), ApiConfig(Urls(search = Url(server.url()))))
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
            DocumentRepository(requestProcessor("unknown"), ApiConfig(Urls(search = Url(server.url())))),
            DateFormatHolder(LanguageResolver(context)),
        )
        assertEquals(true, signedOut.fetchResults("smith", SearchLayer.PEOPLE, 0, 20).isFailure)
    }
}
