/*
 * Builds a Koin application from configStoreModule plus a module that supplies a cache folder,
 * Json and a RoundaboutWidgetHolder, then reads the tray widget through the FeatureRepository that
 * the graph provides. The holder fetches from a stub home API through WidgetsRepository, and the
 * graph caches under a temporary folder. The app version passed to koin() decides whether cached
 * entries count. The test fetches once, removes a task on the server and builds a new graph. With
 * the same version the answer must come from the cache without a request, while a new version must
 * fetch again and see the task gone.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.configStoreModule
import app.content.FeatureRepository
import app.content.SerializedContent
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.AppVersionProvider
import app.model2.CachingFeatureProvider
import app.model2.RoundaboutWidgetHolder
import app.model2.WidgetsCache
import app.model2.WidgetsRepository
import app.settings2.Storage
import approvals.ApprovalsContentSerializer
import approvals.TripWrapper
import io.ktor.http.Url
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import timezone.TimezoneProvider

/** The home dashboard's tray widget through the config store module's feature repository. */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetsKoinTest {
    @get:Rule
    val dir = TemporaryFolder()
    /**
     * Each test instance gets its own server, with token t1 mapped to a user and the home API stub
     * installed.
     */
    private val server = StubServer.start().also { it.tokens["t1"] = "alice" }
    private val stub = HomeApiStub.install(server)
    private val net by lazy { StubNetwork(server, "t1") }

    /**
     * The current graph. koin() closes the previous graph before replacing it, and stop() closes
     * the last one.
     */
    private var app: KoinApplication? = null

    @After
    fun stop() {
        app?.close()
        server.stop()
    }

    private val api by lazy {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val hosts = CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) {
            object : app.layoutmanager.FeatureRepository { override suspend fun reload() {} }
        }
        runBlocking { hosts.setLayoutManagerEnabled(false) } // the store outlives a test in this process
        WidgetsRepository(net.requestProcessor, ApiConfig(Urls(intranet = Url(server.url()))), null, Json, hosts)
    }

    private fun koin(version: String) = koinApplication {
        modules(configStoreModule, module {
            // JUnit's TemporaryFolder is the cache location, so cached widgets carry over between
            // graphs within one test but not between tests.
            single(named("cacheFolder")) { dir.root.path }
            single<Json> { Json }
            // The version argument of koin becomes AppVersionProvider's version, with the build
            // number fixed at 1.
            single { RoundaboutWidgetHolder(api, get(), net.reporter, Clock.System, get(), AppVersionProvider(version, 1), Storage(), TimezoneProvider()) }
        })
    }.also {
        // The module's singles outlive an application until it is closed.
        app?.close()
        app = it
    }.koin

    @Test
    fun trayWidgetIsFetchedOnceThenServedFromCacheUntilTheAppVersionChanges() = runBlocking {
        // A tray widget and two tasks. The asserts below expect route.end to be 1 while both tasks
        // exist and 0 once task 2 is removed.
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation", null)
        stub.addTask("2", "gap", "Absence of bob", null)
        val tray = SerializedContent(ApprovalsContentSerializer, "tray")
        val repository = koin("1.0").get<FeatureRepository>()
        assertTrue(repository is CachingFeatureProvider)

        // toList collects until the flow completes. The first emission is empty and the second
        // holds the fetched tray, which gives sizes [0, 1].
        val first = repository.observeFeatures(setOf(tray), false).toList()
        assertEquals(listOf(0, 1), first.map { it.size })
        assertEquals(1, (first[1].values.single() as TripWrapper).route.end)

        // The number of requests before the cached read. It must not grow.
        val asked = server.requests.size
        // After this removal a fresh fetch would report route.end 0, so a value still at 1 shows
        // the cache answered.
        stub.tasks.remove("2")
        // Fresh entries: one cached emission and no request.
        val again = koin("1.0").get<FeatureRepository>().observeFeature(tray, false).toList()
        assertEquals(listOf(1), again.map { (it as TripWrapper).route.end })
        assertEquals(asked, server.requests.size)

        // Another app version's entries count as absent: the data is fetched anew.
        val updated = koin("2.0").get<FeatureRepository>().observeFeatures(setOf(tray), false).toList()
        // Version 2.0 makes the cached entry count as absent, so the flow again starts empty and
        // the new fetch gives route.end 0.
        assertEquals(listOf(0, 1), updated.map { it.size })
        assertEquals(0, (updated[1].values.single() as TripWrapper).route.end)
    }
}
