package app.fetch

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import analytics.AnalyticsReporter
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.coroutine.AuthSessionManager
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.download.DownloadManager2
import app.layoutmanager.FeatureRepository
import app.model2.WidgetId
import app.model2.WidgetInfoId
import app.model2.WidgetsRepository
import app.download.RefreshJob
import app.download.SyncSourceHolder
import app.download.TripStore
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
import app.stream.NoActiveCalls
import approvals.ApprovalsContentSerializer
import invite.InviteSuccess
import app.stream.StreamError
import com.yandex.passport.api.PassportApi
import coroutines.UserAgentSource
import dao.AnalyticsDao
import devtools.ReporterConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import stubs.server.HomeApiStub
import stubs.server.StubServer
import trip.model.LocalDocument
import trip.model.RemoteDocument

/**
 * The video-stream look-up and a trip's document download through the app's request processor
 * against the stand-in services.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNetworkTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val server = StubServer.start().also { it.tokens["t1"] = "alice" }
    private val stub = HomeApiStub.install(server)
    private val scope = AppScope()
    private lateinit var reporter: AnalyticsReporter

    @After
    fun stop() = server.stop()

    private fun requestProcessor(): RequestProcessor {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = HttpClient(Android) {
            install(ContentNegotiation) { json(Json { encodeDefaults = false; explicitNulls = false; ignoreUnknownKeys = true }) }
        }
        val database = object : AppDatabase() {
            override fun analyticsDao() = object : AnalyticsDao {
                override suspend fun insert(entity: AppLogEntity) {}
            }
            override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = error("in memory only")
            override fun createInvalidationTracker() = InvalidationTracker(this)
            override fun clearAllTables() {}
        }
        reporter = AnalyticsReporter(ReporterConfig(), HttpCache(scope, database, AppLogEntityConverter()))
        val prefs = SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val network = LocationProvider(
            context.getSystemService(ConnectivityManager::class.java)!!,
            InternalRequestChecker(client, Urls(isInternalRequest = Url(server.url() + "/is-internal-request"))),
            scope,
            VpnWarningLocalDataSource(prefs),
        )
        val passport = java.lang.reflect.Proxy.newProxyInstance(
            PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java),
        ) { _, method, _ -> if (method.name.startsWith("getCurrentAccount")) null else error("not used: ${method.name}") } as PassportApi
        val session = AuthSessionManager(passport, CountryRepository(), reporter, CookieManager.getInstance(), network)
        session.tokenState.value = "t1"
        val userAgent = object : UserAgentSource {
            override suspend fun getUserAgent() = "YTeamApp-Android test"
        }
        return RequestProcessor(client, session, reporter, network, userAgent)
    }

    @Test
    fun dashboardWidgetsAndTheirDataFollowTheTray() = runBlocking {
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation", null)
        stub.addTask("2", "gap", "Absence of bob", null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val hosts = CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { object : FeatureRepository { override suspend fun reload() {} } }
        hosts.setLayoutManagerEnabled(false) // the store outlives a test in this process
        val repository = WidgetsRepository(requestProcessor(), ApiConfig(Urls(intranet = Url(server.url()))), null, Json, hosts)

        val widget = repository.fetchWidgets().widgets.getValue(WidgetInfoId("approvals"))
        assertEquals("tray", widget.template.reactComponent)
        assertEquals("GET /api/dashboard/widgets/", server.requests.last())
        val day = Instant.parse("2026-12-14T10:00:00Z")
        val data = repository.fetchWidgetsData(listOf("approvals"), day, day).handlesData.getValue(WidgetId("approvals"))
        assertEquals(200, data.status)
        val card = Json.decodeFromString(ApprovalsContentSerializer, data.content).route
        assertEquals(listOf(1, 1), listOf(card.start, card.end))
        stub.tasks.remove("2")
        val after = repository.fetchWidgetsData(listOf("approvals"), day, day).handlesData.getValue(WidgetId("approvals"))
        assertEquals(0, Json.decodeFromString(ApprovalsContentSerializer, after.content).route.end)
    }

    @Test
    fun streamLinkResolvesToTheLiveStreamOrSaysWhyNot() = runBlocking {
        val processor = requestProcessor()
        val repository = IxbedorRepository(IxbedorRemoteDataSource(processor, ApiConfig(Urls(ixbedor = Url(server.url())))), reporter)
        stub.streams["42"] = "https://ether.example/42.m3u8"
        stub.templates.add("5")

        assertEquals(InviteSuccess("https://ether.example/42.m3u8", null), repository.loadStream(null, "42"))
        assertEquals("GET /frontapi/calls/42/", server.requests.last())
        assertEquals(NoActiveCalls, repository.loadStream(null, "43"))
        assertEquals(StreamError, repository.loadStream("9", null))
        stub.streams["5"] = "https://ether.example/t5.m3u8"
        assertEquals(InviteSuccess("https://ether.example/t5.m3u8", null), repository.loadStream("5", null))
        assertTrue(runCatching { repository.loadStream("5", "42") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun tripDocumentsAreDownloadedOnceAndListed() = runBlocking {
        stub.tripDocuments[7] = mapOf("ticket.pdf" to byteArrayOf(1, 2, 3))
        dir.newFolder("trips")
        val manager = DownloadManager2(TripStore(dir.root.path), SyncSourceHolder(requestProcessor()), scope)
        val url = server.url() + "/api/trips/7/documents/ticket.pdf"
        RefreshJob(manager, 7, listOf(RemoteDocument(url, "ticket.pdf", "pdf", 3))).run(this)

        val docs = manager.stateEmitter.value.getValue(7).associateBy { it.name }
        val ticket = docs.getValue("ticket.pdf") as LocalDocument
        assertEquals(3L, ticket.size)
        assertEquals(listOf<Byte>(1, 2, 3), ticket.path.toFile().readBytes().toList())
        val downloads = server.requests.count { it.endsWith("ticket.pdf") }

        RefreshJob(manager, 7, listOf(RemoteDocument(url, "ticket.pdf", "pdf", 3))).run(this)
        assertEquals(downloads, server.requests.count { it.endsWith("ticket.pdf") })
    }
}
