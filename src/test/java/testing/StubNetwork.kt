package testing

import analytics.AnalyticsReporter
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.coroutine.AuthSessionManager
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
import com.yandex.passport.api.PassportApi
import coroutines.UserAgentSource
import devtools.ReporterConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import stubs.server.StubServer

/**
 * The app's request processor wired as the app wires it (ktor's Android engine with the app's JSON,
 * the session holding [token], the analytics reporter, the secure-network check), pointed at a
 * stand-in [server] (none: the secure-network check finds nothing listening). The sign-in SDK is asked
 * only for the current account (none), as a 401 does.
 */
class StubNetwork(server: StubServer?, token: String, json: Json = appJson) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val scope = AppScope()
    val client = HttpClient(Android) { install(ContentNegotiation) { json(json) } }
    val reporter = AnalyticsReporter(
        ReporterConfig(),
        HttpCache(scope, Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build(), AppLogEntityConverter()),
    )
    val network = LocationProvider(
        context.getSystemService(ConnectivityManager::class.java)!!,
        InternalRequestChecker(client, Urls(isInternalRequest = Url((server?.url() ?: "http://127.0.0.1:9") + "/is-internal-request"))),
        scope,
        VpnWarningLocalDataSource(SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))),
    )
    private val passport = java.lang.reflect.Proxy.newProxyInstance(
        PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java),
    ) { _, method, _ ->
        if (method.name.startsWith("getCurrentAccount")) null // Result.success(null), as the JVM passes it
        else error("not used: ${method.name}")
    } as PassportApi
    val session = AuthSessionManager(passport, CountryRepository(), reporter, CookieManager.getInstance(), network)
        .also { it.tokenState.value = token }
    val requestProcessor = RequestProcessor(client, session, reporter, network, object : UserAgentSource {
        override suspend fun getUserAgent() = "YTeamApp-Android test"
    })

    companion object {
        /** The JSON the app's client installs (ClientModuleLambda case 3). */
        val appJson = Json { encodeDefaults = false; explicitNulls = false; ignoreUnknownKeys = true }
    }
}
