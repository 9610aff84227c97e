package app.services2

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.notifications.NotificationChannelsCreator
import app.notifications.NotificationDependencies
import app.push.PushController
import com.google.firebase.messaging.FirebaseMessaging
import app.scope.AppScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StubNetwork

/**
 * The Services tab: the catalog's visible services, formatted, and a tap opening the service; and
 * the notification channels made from the same catalog.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesTabTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val net = StubNetwork(null, "")
    private val reporter = net.reporter

    @Test
    fun theTabListsTheVisibleServicesAndATapOpensTheServicesPage() = runBlocking {
        val catalog = catalog()
        val deeplinks = DeeplinkManager()
        val viewModel = ServicesViewModel(deeplinks, reporter, catalog, ServiceFormatter(LanguageResolver(context)), HistogramsManager())

        val services = withTimeout(5_000) {
            while (viewModel.state.value.isEmpty()) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.delay(20) }
            viewModel.state.value
        }
        // calendar, forms and officeMaps are "no": not on the tab; the locale is English here.
        assertEquals(listOf("staff", "discounts", "events", "ok", "office-maps"), services.map { it.key })
        assertEquals("Profile", services[0].title)
        assertEquals(listOf("ApprovementFinishedAppNotification"), services[3].pushSettings!!.events.take(1).map { it.key })

        viewModel.onEvent(services[1])
        val opened = withTimeout(5_000) {
            while (true) {
                ShadowLooper.idleMainLooper()
                val link = kotlinx.coroutines.withTimeoutOrNull(50) { deeplinks.deeplinkFlow.first() }
                if (link != null) return@withTimeout link
            }
            @Suppress("UNREACHABLE_CODE") error("")
        }
        assertEquals("https://discounts.corp.example/", opened.uri.toString())
    }

    @Test
    fun eachServiceWithPushSettingsGetsItsOwnNotificationChannel() = runBlocking {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val dependencies = NotificationDependencies(
            context, PushController(context, Json, { FirebaseMessaging.getInstance() }, AppScope(), HistogramsManager()),
            AppScope(), manager, catalog(), ServiceFormatter(LanguageResolver(context)),
        )
        NotificationChannelsCreator(dependencies).createChannels()
        assertEquals(mapOf("ok" to "OK", "calendar" to "Calendar"), manager.notificationChannels.associate { it.id to it.name.toString() })
    }

    private fun catalog(): ServiceCatalog {
        val layoutManager = object : FeatureRepository {
            override suspend fun reload() {}
        }
        return ServiceCatalog(
            ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), reporter),
            context,
            DatabaseHelper(context, reporter),
            net.session,
            CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager },
            layoutManager,
            AppScope(),
        )
    }
}
