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
import app.notifications.NotificationChannelsCreator
import app.notifications.NotificationDependencies
import app.push.PushController
import com.google.firebase.messaging.FirebaseMessaging
import app.scope.AppScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
