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
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import androidx.work.Configuration
import guests.widget.ElraNexReceiver as ElraNex
import guests.widget.GuestsEntryPoint
import guests.widget.GuestsWorkScheduler
import javax.inject.Provider
import ru.yandex.team.app.clean.features.widgets.guests.ui.ElraNexReceiver
import state.Success
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import stubs.server.DashboardStub
import stubs.server.StubServer

/** The app's root component as far as the guest Wi-Fi widget reads it (its entry point). */
class GuestsTestApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    var provider: ElraNexProvider? = null
    // Robolectric starts no content provider, so WorkManager is set up on demand (the app's
    // manifest starts it through androidx.startup).
    override val workManagerConfiguration get() = Configuration.Builder().build()
    override fun generatedComponent(): Any = object : GuestsEntryPoint, GeneratedComponent {
        override val elraNexProvider = Provider { provider!! }
    }
}

/**
 * The guest Wi-Fi widget: placed through its receiver, its scheduler refreshes it from the
 * dashboard entry (read as the signed-in user) and enqueues the hourly worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GuestsTestApp::class)
class GuestsWidgetTest {
    private val server = StubServer.start()
    private val stub = DashboardStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun placedWidgetShowsThePasswordAndSchedulesItsWork() = runBlocking {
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

        val app = ApplicationProvider.getApplicationContext<GuestsTestApp>()
        app.provider = ElraNexProvider(repository, json, reporter, context)

        // The launcher places the widget: its id is bound and the receiver gets the update.
        val receiver = ComponentName(context, ElraNexReceiver::class.java)
        val widgetManager = AppWidgetManager.getInstance(context)
        shadowOf(widgetManager).setAllowedToBindAppWidgets(true)
        val widgetId = 7
        widgetManager.bindAppWidgetIdIfAllowed(widgetId, receiver)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        // The receiver records itself for the widget class off the main thread.
        val glanceId = withTimeout(10_000) {
            var ids = GlanceAppWidgetManager(context).getGlanceIds(ElraNex::class.java)
            while (ids.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(50)
                ids = GlanceAppWidgetManager(context).getGlanceIds(ElraNex::class.java)
            }
            ids.single()
        }

        GuestsWorkScheduler(context).run()

        val stored = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[ElraNex.stateKey]
        val state = json.decodeFromString(guestsStateSerializer, stored!!) as Success
        assertEquals("guest-2026", state.password)
        assertTrue(state.qr.isNotEmpty())
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /api/dashboard/data/") })
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("GUESTS_WORK").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
