package app.gap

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
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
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
import stubs.server.GapApiStub
import stubs.server.StubServer

/**
 * The first step of every absence and settings write: the CSRF token from gap-api/gap/meta,
 * fetched through the app's request processor, which signs the call with the session's OAuth
 * token; without a known token the service answers 401 and no token comes back.
 */
@RunWith(RobolectricTestRunner::class)
class CsrfTokenTest {
    private val server = StubServer.start()
    private val stub = GapApiStub.install(server).also { server.tokens["t1"] = "alice" }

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
    fun theTokenFromGapMetaComesBackThroughTheRequestProcessor() = runBlocking {
        val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
        val repository = CsrfTokenRepository(CsrfTokenFetcher(requestProcessor("t1"), apiConfig))

        assertEquals(stub.csrfToken, repository.fetchCsrfTokenSafely().getOrThrow())
        assertEquals("GET /gap-api/gap/meta/", server.requests.last())

        val signedOut = CsrfTokenRepository(CsrfTokenFetcher(requestProcessor("unknown"), apiConfig))
        assertEquals(true, signedOut.fetchCsrfTokenSafely().isFailure)
        assertEquals("", session.tokenState.value)
    }
}
