/*
 * Runs the calendar resources sync against a local stub server without WorkManager scheduling.
 * manager(token) assembles a CalendarResourceManager from hand-built collaborators, with the given
 * token set directly on the session's state. runWorker calls SyncCalendarResourcesWorker.doWork on
 * the test thread with inline executors. One test uses a token the server does not know and
 * expects a failed result and no index.html. The other test stores an older manifest in the
 * default preferences and expects prepareCalendarResources to replace it with the manifest read
 * from the assets.
 */
package app.calendar.resources

import analytics.AnalyticsReporter
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.preference.PreferenceManager
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.coroutine.AuthSessionManager
import app.experiments.ExperimentsRepository
import app.experiments.ExperimentsLocalDataSource
import app.gap.network.ApiConfig
import app.gap.network.InternalRequestChecker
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
import dao.AnalyticsDao
import devtools.ReporterConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.http.Url
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import ru.yandex.team.app.clean.features.calendar.data.SyncCalendarResourcesWorker
import stubs.server.CalendarStub
import stubs.server.StubServer

/**
 * The calendar bundle's sync worker (its run from the start: CalendarTabTest) with a token that the
 * calendar host refuses: the run fails and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarResourcesSyncTest {
    private val server = StubServer.start()
    /**
     * Only "t1" is mapped to a user, so "expired" is a token the server does not know.
     */
    private val stub = CalendarStub.install(server).also { server.tokens["t1"] = "alice" }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = server.stop()

    private fun manager(token: String): CalendarResourceManager {
        val client = HttpClient(Android)
        val scope = AppScope()
        // A database whose dao discards inserts, emits no logs and prunes nothing. Log writes from
        // the reporter therefore vanish, and if Room asks for an open helper, createOpenHelper
        // throws IllegalStateException.
        val database = object : AppDatabase() {
            override fun analyticsDao() = object : AnalyticsDao {
                override suspend fun insert(entity: AppLogEntity) {}
                override fun observeLogs() = kotlinx.coroutines.flow.emptyFlow<List<AppLogEntity>>()
                override suspend fun prune() {}
            }
            override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = error("in memory only")
            override fun createInvalidationTracker() = InvalidationTracker(this)
            override fun clearAllTables() {}
        }
        val reporter = AnalyticsReporter(ReporterConfig(), HttpCache(scope, database, AppLogEntityConverter()))
        // Only the internal-request check and the calendar host are set, both pointing at the stub
        // server; the other URLs keep Urls' defaults.
        val urls = Urls(
            isInternalRequest = Url(server.url() + "/is-internal-request"),
            calendar = Url(server.url() + "/calendar"),
        )
        val network = LocationProvider(
            context.getSystemService(ConnectivityManager::class.java)!!,
            InternalRequestChecker(client, urls),
            scope,
            VpnWarningLocalDataSource(SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))),
        )
        // A dynamic proxy whose every method throws with the method's name, so any PassportApi
        // call made during the run fails the test loudly.
        val passport = java.lang.reflect.Proxy.newProxyInstance(
            PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java),
        ) { _, method, _ -> error("not used: ${method.name}") } as PassportApi
        val session = AuthSessionManager(passport, CountryRepository(), reporter, CookieManager.getInstance(), network)
        // The token is written straight into the session's state, without going through the
        // passport.
        session.tokenState.value = token
        return CalendarResourceManager(
            context, passport, scope, Json { ignoreUnknownKeys = true },
            CalendarSettings(ExperimentsRepository(ExperimentsLocalDataSource(context, scope), reporter), context), reporter, session, ApiConfig(urls), network,
        )
    }

    private fun runWorker(): ListenableWorker.Result {
        // Runs each task inline on the calling thread, so the worker's background work finishes
        // before doWork returns.
        val direct = Executor { it.run() }
        // Parameters: a random id, empty input data, no tags, default runtime extras, run attempt
        // 0 and generation 0. Its progress and foreground updaters throw if they are called.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // doWork is called directly and blocks, which bypasses WorkManager's constraints and
        // retries.
        return SyncCalendarResourcesWorker(context, params).doWork()
    }

    /**
     * A getter, so the directory is resolved from filesDir each time it is read.
     */
    private val resources get() = File(context.filesDir, "calendar_resources")

    @Test
    fun anUnknownTokenFailsTheRunAndStoresNoManifest() {
        manager("expired")
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertFalse(File(resources, "index.html").exists())
    }

    @Test
    fun aStoredManifestOfAnOlderSchemaIsReplacedByTheBundledOne() {
        // Stored by an app version whose manifest had no "yandex" section yet.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
            "calendar_manifest",
            """{"static_host":"https://calendar.corp.example","static_url":"https://calendar.corp.example/static","lang":"ru","index_page":"https://calendar.corp.example/static/index.html","dynamic_host":"https://calendar.corp.example","i18n":{}}""",
        ).commit()
        val manager = manager("t1")
        runBlocking { manager.prepareCalendarResources() }
        // Passes only if the cached manifest now equals the one read from the assets, so the
        // stored schema was replaced.
        assertEquals(manager.readManifestFromAssets(), manager.loadCachedManifest())
    }
}
