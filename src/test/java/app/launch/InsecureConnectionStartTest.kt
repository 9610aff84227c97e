package app.launch

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.yandex.team.app.clean.app.AppActivity
import testing.AppStart
import testing.idleMainUntil
import testing.SdkSignIn
import testing.texts

/**
 * The insecure-connection check of a signed-in start: on a VPN whose is-internal-request answers
 * false the activity shows the VPN warning instead of the main screen; once it answers true (the
 * network callback checks again) the main screen is back.
 */
class InsecureConnectionStartTest : AppStart() {
    @Test
    fun aVpnOutsideTheCompanyNetworkShowsTheWarningUntilTheCheckPasses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        server.internal = false
        // The app's hosts (its ApiConfig) point at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(isInternalRequest = Url(server.url() + "/is-internal-request"))) } })
        SdkSignIn(server).signIn(SdkSignIn.STAFF)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val warning = activity.getString(R.string.ui_title_your_vpn_is_active)
        val home = activity.getString(R.string.main_tab_home)
        idleMainUntil(30_000) { warning in activity.texts() }
        assertEquals(activity.texts().toString(), listOf(warning), activity.texts().filter { it == warning || it == home })

        server.internal = true
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idleMainUntil(30_000) { home in activity.texts() }
        assertEquals(activity.texts().toString(), listOf(home), activity.texts().filter { it == warning || it == home })
    }
}
