package app.notifications

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig
import app.gap.network.InternalRequestChecker
import app.gap.network.RequestProcessor
import app.gap.network.Urls
import app.log.AppLogEntityConverter
import app.metrica.CountryRepository
import app.metrica.HttpCache
import app.obroto.LocationProvider
import app.obroto.VpnWarningLocalDataSource
import app.preferences.SharedPrefsStore
import app.scope.AppScope
import app.subscriptions.DisabledEvents
import com.yandex.passport.api.PassportApi
import coroutines.UserAgentSource
import devtools.ReporterConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.http.Url
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import androidx.room.Room
import stubs.server.StubServer
import stubs.server.XivaStub

@RunWith(RobolectricTestRunner::class)
class XivaSubscribeBodyTest {

    @Test
    fun theSubscriptionCarriesTheTokenAndAFilterPerService() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val server = StubServer.start()
        val xiva = XivaStub.install(server)
        try {
            val client = HttpClient(Android)
            val urls = Urls(intranet = Url(server.url()), isInternalRequest = Url(server.url() + "/is-internal-request"))
            val security = LocationProvider(
                context.getSystemService(ConnectivityManager::class.java)!!,
                InternalRequestChecker(client, urls),
                AppScope(),
                VpnWarningLocalDataSource(SharedPrefsStore(context.getSharedPreferences("vpn", Context.MODE_PRIVATE))),
            )
            val analytics = AnalyticsReporter(
                ReporterConfig(),
                HttpCache(AppScope(), Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build(), AppLogEntityConverter()),
            )
            val passport = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PassportApi::class.java)) { _, _, _ ->
                error("not asked")
            } as PassportApi
            val auth = AuthSessionManager(passport, CountryRepository(), analytics, CookieManager.getInstance(), security)
            auth.tokenState.value = "token-1"
            val requests = RequestProcessor(client, auth, analytics, security, object : UserAgentSource {
                override suspend fun getUserAgent() = "test"
            })
            val repository = MessagingRepository(ApiConfig(urls), requests, Json)

            val response = requests.sendRequestWithRequestId(
                "${repository.config.baseUrl}/v2/subscribe/app",
                XivaSubscribeBody("app", "fcm", "u-1", 42L, null, listOf(DisabledEvents("calendar", setOf("calendar-event-created"))), "push-1", repository),
            )

            assertEquals(200, response.status.value)
            val fields = xiva.subscriptions.single()
            assertEquals("fcm", fields["platform"])
            assertEquals("42", fields["user"])
            assertEquals("push-1", fields["push_token"])
            assertEquals(null, fields["device"])
            assertEquals(
                """{"rules":[{"do":"send_bright","if":"isCalendar&isCalendarAllowedEvents"},{"do":"skip","if":null}],""" +
                    """"vars":{"isCalendar":{"${'$'}has_tags":["calendar"]},"isCalendarAllowedEvents":{"${'$'}event":["calendar-event-created"]}}}""",
                fields["filter"],
            )
        } finally {
            server.stop()
        }
    }
}
