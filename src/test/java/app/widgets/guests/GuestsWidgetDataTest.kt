package app.widgets.guests

import analytics.AnalyticsReporter
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig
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
import elranex.ElraNexContent
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import stubs.server.DashboardStub
import stubs.server.StubServer

/** The guest Wi-Fi widget's data: its dashboard entry, read as the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class GuestsWidgetDataTest {
    private val server = StubServer.start()
    private val stub = DashboardStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun theGuestsEntryCarriesThePassword() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val client = HttpClient(Android) { install(ContentNegotiation) { json(json) } }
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
        val urls = Urls(isInternalRequest = Url(server.url() + "/is-internal-request"), intranet = Url(server.url()))
        val network = LocationProvider(
            context.getSystemService(ConnectivityManager::class.java)!!,
            InternalRequestChecker(client, urls),
            scope,
            VpnWarningLocalDataSource(SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))),
        )
        val passport = java.lang.reflect.Proxy.newProxyInstance(
            PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java),
        ) { _, method, _ -> error("not used: ${method.name}") } as PassportApi
        val session = AuthSessionManager(passport, CountryRepository(), reporter, CookieManager.getInstance(), network)
        session.tokenState.value = "t1"
        val userAgent = object : UserAgentSource {
            override suspend fun getUserAgent() = "YTeamApp-Android test"
        }
        val repository = CalendarWidgetRepository(RequestProcessor(client, session, reporter, network, userAgent), ApiConfig(urls))

        val entry = repository.getWidgetById(672597)
        val content = json.decodeFromString(ElraNexContent.serializer(), entry.content)

        assertEquals(200, entry.status)
        assertTrue(content.content, content.content.contains("%%guest-2026%%"))
        assertTrue(server.requests.last().startsWith("GET /api/dashboard/data/"))
    }
}
