/*
 * Tests BrowserViewModel through an anonymous subclass that records what it opens and the script
 * URLs it is given, instead of driving a web view. Its other dependencies are real objects built
 * on a stub network. Cases call the model's public methods, then advance Robolectric's main looper
 * so posted work and timers run. The bugs reporter is the one the model was given, so a case can
 * read what the model kept for a bug report and see it removed.
 */
package auth.webview

import testing.idleMainUntil
import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.entrypoints.EntryPoints
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.icons.DownloadsNetworkDataSource
import app.icons.DownloadsRepository
import app.icons.ItemHolder
import app.icons.LocalDownloadsDataSource
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.metrica.CountryRepository
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation.Router
import app.obroto.ConnectivityChecker
import app.pageload.PageLoadAction
import app.scope.AppScope
import app.share.PreferenceRepository
import app.share.ToastManager
import app.ui2.ErrorType
import dg.ErrorReporter
import eg.DispatcherProvider
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import state.TimeProvider
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainAfterTest
import testing.texts

/**
 * The page's updateAuth bridge call through the browser screen's model: the auth update opens the
 * ping page through the sign-in service, and the ping answers the page's queued call by its token
 * and stops the timeout; offline, and a failed page kept for the bug report.
 */
@RunWith(RobolectricTestRunner::class)
class AuthUpdatePingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = StubServer.start()
    private val net = StubNetwork(server, "t1")
    /**
     * URLs the model asked to open; the first case expects only the auth page here.
     */
    private val opened = mutableListOf<String>()
    /**
     * Every URL handed to onUrlChanged lands here, and the ping's answer to the page arrives this
     * way as a script URL.
     */
    private val scripts = mutableListOf<String>()
    private val queued = ItemHolder()
    private val bugs = ErrorReporter()
    /**
     * The overrides fix the key, make isAuthFlowActive always true and turn loadUrl into a no-op,
     * so the model's flow runs without a page.
     */
    private val model = object : BrowserViewModel(
        net.session, CountryRepository(), net.reporter, DeeplinkManager(), catalog(), DispatcherProvider(),
        ConnectivityChecker(context.getSystemService(ConnectivityManager::class.java)!!), HistogramsManager(),
        DownloadsRepository(
            DownloadsNetworkDataSource(net.session, context.getSystemService(DownloadManager::class.java)!!),
            queued, LocalDownloadsDataSource(context),
        ),
        ToastManager(), PreferenceRepository(), LanguageResolver(context), bugs, object : TimeProvider {},
        Router(Navigator(EventBus()), DeeplinkManager()),
    ) {
        override fun getKey() = "staff"
        override fun openUrl(url: String) { opened += url }
        override fun loadUrl(url: String) {}
        override fun isAuthFlowActive() = true
        override fun onUrlChanged(url: String) { scripts += url }
        // Reaches the protected showErrorPage with request id r1 and no HTTP status; both values
        // are read back from bugs.
        fun failPage() = showErrorPage("https://staff.example/x", "Bad gateway", "No page", "Later", requestId = "r1")
        // Made public so a case can end the model the way leaving the screen would.
        public override fun onCleared() = super.onCleared()
    }

    @After
    fun stop() {
        server.stop()
        idleMainAfterTest()
    }

    @Test
    fun thePingAnswersTheQueuedUpdateAuthCallAndStopsTheTimeout() {
        // req-1 is the id that the answer to the page's call must carry; the status turns to
        // UPDATE_AUTH at once.
        model.updateAuthToken("req-1")
        assertEquals(PageLoadAction.UPDATE_AUTH, model.status.value)
        // The auth page is opened later, through posted work, so the case waits for it.
        idleMainUntil { opened.isNotEmpty() }
        assertEquals(listOf(BrowserViewModel.AUTH_WEBVIEW_URL.toString()), opened)

        // The ping is passed in as a URI that the page reached; nothing is fetched.
        model.handleUri(Uri.parse("https://staff.example/ping"))
        // Advancing 31 s passes the 30 s timeout, so a timeout that was not cancelled would set an
        // error here.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)

        // The script passes req-1 as its last argument, which matches the call queued above.
        assertEquals(listOf("window.yteamWebview.call('response', { data: { result: 'ok' } }, 'req-1');"), scripts)
        // The ping cleared the status and cancelled the 30 s timeout: no error follows.
        assertNull(model.status.value)
        assertNull(model.error.value)
    }

    @Test
    fun offlineTheScreenShowsNoInternetAndLoadsNothing() {
        // Both the default network and the active network info are switched off, so the
        // connectivity check finds no network.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Without a network, initialize sets the NoInternet error and leaves the status unset.
        model.initialize()
        assertEquals(ErrorType.NoInternet, model.error.value?.type)
        assertNull(model.status.value)
        // A ping with no auth update pending answers nothing.
        model.handleUri(Uri.parse("https://staff.example/ping"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), scripts)
    }

    @Test
    fun aServiceErrorPageIsKeptForTheBugReportUntilTheScreenGoes() {
        model.failPage()
        // Kept errors are keyed by the model's hashCode; getValue throws if nothing was kept.
        val kept = bugs.errors.getValue(model.hashCode())
        // No HTTP status given: reported as 503.
        assertEquals(503 to "r1", kept.status to kept.requestId)
        // The service error page is still shown with the NoInternet type.
        assertEquals(ErrorType.NoInternet, model.error.value?.type)
        // Clearing the model removes its entry, leaving the reporter's map empty.
        model.onCleared()
        assertEquals(emptyMap<Int, Any>(), bugs.errors.toMap())
    }

    @Test
    fun aServiceErrorPageShowsItsOwnTitleSubtitleAndErrorCode() {
        model.failPage()
        // A real ComponentActivity hosts the Compose error content built from the model's error.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EntryPoints.Content(model.error.value!!) }
        idleMainUntil { activity.texts().isNotEmpty() }
        // The retry label comes from the NoInternet type's button, so the expected texts are
        // failPage's title and subtitle, an error code label, then that label.
        val retry = activity.getString(ErrorType.NoInternet.button.textId)
        assertEquals(listOf("No page", "Later", "Error code", retry), activity.texts())
    }

    /**
     * Builds ServiceCatalog from real local parts; the stub FeatureRepository's reload does
     * nothing, and the same stub goes both to the hosts repository's lambda and to the catalog.
     */
    private fun catalog(): ServiceCatalog {
        val layoutManager = object : FeatureRepository {
            override suspend fun reload() {}
        }
        return ServiceCatalog(
            ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter),
            context,
            DatabaseHelper(context, net.reporter),
            net.session,
            CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager },
            layoutManager,
            AppScope(),
        )
    }
}
