package app.launch

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.StubServer
import testing.idleMainUntil
import testing.layOutCompose
import testing.texts

/**
 * The insecure-connection screen from the program's start: on a VPN whose is-internal-request
 * check (the stand-in server) says the request is not internal, the activity shows the VPN warning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class InsecureConnectionStartTest {
    private val server = StubServer.start().also { it.internal = false }

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aVpnOutsideTheCompanyNetworkShowsTheWarning() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val vpn = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        loadKoinModules(module { single { ApiConfig(Urls(isInternalRequest = Url(server.url() + "/is-internal-request"))) } })
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val warning = listOf(R.string.ui_title_your_vpn_is_active, R.string.ui_subtitle_your_vpn_is_active, R.string.ui_title_got_it).map(activity::getString)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().containsAll(warning) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(warning))
        assertEquals(listOf("GET /is-internal-request"), server.requests)
    }
}
