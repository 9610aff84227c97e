package app.navigation2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.test.core.app.ApplicationProvider
import app.config.configStoreModule
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.AppVersionProvider
import app.model2.RoundaboutWidgetHolder
import app.model2.WidgetsRepository
import app.settings2.Storage
import app.theme.ThemeDefaults
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil
import timezone.TimezoneProvider
import testing.texts

/** The home tab's screen shows the dashboard's approvals card from the stub's tray widget. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val server = StubServer.start().also { it.tokens["t1"] = "alice" }
    private val stub = HomeApiStub.install(server)

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theDashboardShowsTheApprovalsCounts() {
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation", null)
        stub.addTask("2", "gap", "Absence of bob", null)
        stub.addTask("3", "gap", "Absence of carol", null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val net = StubNetwork(server, "t1")
        val hosts = CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) {
            object : app.layoutmanager.FeatureRepository { override suspend fun reload() {} }
        }
        runBlocking { hosts.setLayoutManagerEnabled(false) }
        val api = WidgetsRepository(net.requestProcessor, ApiConfig(Urls(intranet = Url(server.url()))), null, Json, hosts)
        startKoin {
            modules(configStoreModule, module {
                single(named("cacheFolder")) { dir.root.path }
                single<Json> { Json }
                single { RoundaboutWidgetHolder(api, get(), net.reporter, Clock.System, get(), AppVersionProvider("1.0", 1), Storage(), TimezoneProvider()) }
            })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(ThemeDefaults.localColors provides ThemeDefaults.light) { HomeScreen.INSTANCE.render(currentComposer, 0) }
        }
        idleMainUntil { "Approvals" in activity.texts() }
        assertEquals(listOf("Home", "Approvals", "Tasks: 1", "Absences: 2", "Documents: 0"), activity.texts())
    }
}
