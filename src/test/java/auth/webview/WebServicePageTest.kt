package auth.webview

import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import app.coroutine.AuthSessionManager
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.icons.DownloadsNetworkDataSource
import app.icons.DownloadsRepository
import app.icons.ItemHolder
import app.icons.OrderedEntries
import app.icons.LocalDownloadsDataSource
import app.launch.ModelHolder
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.metrica.CountryRepository
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation.Router
import app.navigation2.ServicePage
import app.obroto.ConnectivityChecker
import app.pageload.PageLoadAction
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.scope.AppScope
import app.share.ConfigRepository
import app.share.LoggerRepository
import app.share.PreferenceRepository
import app.share.SyncRepository
import app.share.ToastManager
import app.share.UserRepository
import app.timezone.SkippedTimezonesStore
import app.timezone.TimezoneManager
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import dg.ErrorReporter
import eg.DispatcherProvider
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import io.ktor.http.Url
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import milaria.MilaRiaOtherRepository
import milaria.StaffTimeZoneSync
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.TimeProvider
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil

/**
 * A web-service page through its model (WebViewViewModel, as SlugScreen's creation callback builds
 * it): the page opens at the service's host and path, and an auth guard page opens the page again
 * through the session's authorization URL.
 */
@RunWith(RobolectricTestRunner::class)
class WebServicePageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = StubServer.start()
    private val net = StubNetwork(server, "t1")
    private val returnUrls = mutableListOf<String?>()

    // The sign-in SDK's authorization URL: the passport page that signs the web session in and
    // returns to the page.
    private val passport = java.lang.reflect.Proxy.newProxyInstance(
        PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java),
    ) { _, method, args ->
        when {
            method.name.startsWith("getAuthorizationUrl") -> {
                @Suppress("UNCHECKED_CAST")
                val block = args[0] as PassportAuthorizationUrlProperties.Builder.() -> Unit
                val returnUrl = PassportAuthorizationUrlProperties.Builder().apply(block).returnUrl
                returnUrls += returnUrl
                "https://passport.yandex-team.ru/auth/session?retpath=$returnUrl"
            }
            method.name.startsWith("getCurrentAccount") -> null
            else -> error("not used: ${method.name}")
        }
    } as PassportApi
    private val session = AuthSessionManager(passport, CountryRepository(), net.reporter, CookieManager.getInstance(), net.network)

    @After
    fun stop() = server.stop()

    @Test
    fun theServicePageOpensAtTheServicesHostAndPathAndAnAuthGuardThroughTheSessionsAuthorizationUrl() {
        val model = model(object : ServicePage {
            override val slug = "staff"
            override val initialPath = "/jdoe"
        })
        val loaded = mutableListOf<String>()
        net.scope.launch { model.loadUrls.collect { loaded += it } }

        model.checkNetworkAndLoad()
        idleMainUntil { loaded.isNotEmpty() }
        assertEquals(listOf("https://staff.corp.example/jdoe"), loaded)
        assertEquals(PageLoadAction.LOADING, model.status.value)

        model.openAuthorized("https://staff.yandex-team.ru/jdoe")
        idleMainUntil { loaded.size == 2 }
        assertEquals(listOf<String?>("https://staff.yandex-team.ru/jdoe"), returnUrls)
        assertEquals("https://passport.yandex-team.ru/auth/session?retpath=https://staff.yandex-team.ru/jdoe", loaded[1])
    }

    private fun model(page: ServicePage): WebViewViewModel {
        val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
        val prefs = SharedPrefsStore(context.getSharedPreferences("person", Context.MODE_PRIVATE))
        val timezones = TimezoneManager(
            PersonUseCase(PersonLocalDataSource(prefs), net.requestProcessor, apiConfig),
            StaffTimeZoneSync(
                ModelHolder(session),
                CsrfTokenRepository(CsrfTokenFetcher(net.requestProcessor, apiConfig)),
                MilaRiaOtherRepository(net.requestProcessor, apiConfig),
            ),
            net.scope, SkippedTimezonesStore(prefs), net.reporter,
        )
        val downloads = DownloadsRepository(
            DownloadsNetworkDataSource(session, context.getSystemService(DownloadManager::class.java)!!),
            ItemHolder(), LocalDownloadsDataSource(context),
        )
        return WebViewViewModel(
            Navigator(EventBus()), session, DeeplinkManager(), OrderedEntries(), apiConfig, net.reporter,
            ConnectivityChecker(context.getSystemService(ConnectivityManager::class.java)!!), context, catalog(),
            ErrorReporter(), DispatcherProvider(), ConfigRepository(), SyncRepository(), PreferenceRepository(),
            timezones, Router(Navigator(EventBus()), DeeplinkManager()), OkHttpClient(), downloads, ToastManager(),
            UserRepository(), LoggerRepository(), HistogramsManager(), LanguageResolver(context), CountryRepository(),
            object : TimeProvider {}, page,
        )
    }

    private fun catalog(): ServiceCatalog {
        val layoutManager = object : FeatureRepository {
            override suspend fun reload() {}
        }
        return ServiceCatalog(
            ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter),
            context,
            DatabaseHelper(context, net.reporter),
            session,
            CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager },
            layoutManager,
            AppScope(),
        )
    }
}
