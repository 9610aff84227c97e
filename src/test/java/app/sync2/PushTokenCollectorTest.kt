/*
 * Checks that the push subscription job sends the current account's token, with its services
 * filter, to a stub push server. A stub HTTP server is started with a Xiva stub that records each
 * subscription request as a map of form fields. A real service catalog and XivaSubscriber are then
 * built over one StubNetwork, so they share its context, session, reporter and request processor.
 * A single emit into PushTokenCollector is followed by checks on the one recorded subscription.
 */
package app.sync2

import android.app.NotificationManager
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.messaging.MessagingToken
import app.messaging.MessagingTokenType
import app.metrica.AppMetricaDependencies
import app.metrica.AppMetricaStoreDataSource
import app.metrica.HistogramsManager
import app.notifications.MessagingRepository
import app.notifications.NotificationChannelsManager
import app.notifications.PushNotificationsDiskDataSource
import app.notifications.XivaSubscriber
import app.push.PushController
import app.scope.AppScope
import app.services2.ServiceFormatter
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.XivaStub
import testing.StubNetwork

/** The push job: the current account's token reaches the push service with its services' filter. */
@RunWith(RobolectricTestRunner::class)
class PushTokenCollectorTest {

    @Test
    fun theCurrentAccountsTokenIsSubscribedWithoutTheSwitchedOffServices() = runBlocking {
        // The server starts before the try, so the finally block stops it even when an assertion
        // fails.
        val server = StubServer.start()
        val xiva = XivaStub.install(server)
        try {
            val net = StubNetwork(server, "token-1")
            val context = net.context
            // This no-op repository is passed both to the custom-hosts provider lambda and to the
            // catalog, so their reloads do nothing.
            val layoutManager = object : FeatureRepository {
                override suspend fun reload() {}
            }
            val catalog = ServiceCatalog(
                ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter),
                context, DatabaseHelper(context, net.reporter), net.session,
                CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager }, layoutManager, AppScope(),
            )
            // Pointing the messaging repository at the stub server's intranet URL sends the
            // subscription request to XivaStub and not to a real host.
            val subscriber = XivaSubscriber(
                AppMetricaDependencies(context, net.session, AppScope(), AppMetricaStoreDataSource(context)),
                net.session,
                MessagingRepository(ApiConfig(Urls(intranet = Url(server.url()))), net.requestProcessor, Json),
                net.reporter,
                PushController(context, Json, { FirebaseMessaging.getInstance() }, AppScope(), HistogramsManager()),
                AppScope(),
                NotificationChannelsManager(PushNotificationsDiskDataSource(context), context.getSystemService(NotificationManager::class.java)!!),
                catalog,
                ServiceFormatter(LanguageResolver(context)),
            )

            // The account switched from 7 to 42; the user switched off the calendar's notifications.
            PushTokenCollector(subscriber).emit(Triple(listOf(7L, 42L), MessagingToken("push-1", MessagingTokenType.FIREBASE), setOf("calendar")))

            // single() fails on zero or several recorded subscriptions, so the account pair 7 and
            // 42 must produce exactly one subscription.
            val fields = xiva.subscriptions.single()
            assertEquals("fcm", fields["platform"])
            // Of the account ids 7 and 42, only 42, the last in the list, is subscribed.
            assertEquals("42", fields["user"])
            assertEquals("push-1", fields["push_token"])
            assertEquals("com.example.calendar_app", fields["app_name"])
            // The filter string must not name the switched-off calendar service, but must still
            // name ok; the quotes around ok match a whole JSON string, not a substring.
            assertFalse(fields["filter"]!!.contains("calendar"))
            assertEquals(true, fields["filter"]!!.contains("\"ok\""))
        } finally {
            // Stopping the server here also runs after a failed assertion.
            server.stop()
        }
    }
}
