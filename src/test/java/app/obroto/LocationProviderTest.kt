package app.obroto

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.gap.network.InternalRequestChecker
import app.gap.network.Urls
import app.preferences.SharedPrefsStore
import app.scope.AppScope
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.http.Url
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LocationProviderTest {

    @Test
    fun aVpnOutsideTheCompanyNetworkIsUnsecureUntilTheWarningIsTurnedOff() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        val server = StubServer.start()
        try {
            server.internal = false
            val checker = InternalRequestChecker(
                HttpClient(Android),
                Urls(isInternalRequest = Url(server.url() + "/is-internal-request")),
            )
            val prefs = SharedPrefsStore(context.getSharedPreferences("vpn", Context.MODE_PRIVATE))
            val provider = LocationProvider(connectivity, checker, AppScope(), VpnWarningLocalDataSource(prefs))

            val first = withTimeout(10_000) { provider.secureState.first { it != NetworkSecurityState.Checking } }
            assertEquals(NetworkSecurityState.Unsecure, first)
            server.internal = true
            assertEquals(NetworkSecurityState.Secure, provider.checkSecureNetwork(connectivity.activeNetwork))

            server.internal = false
            provider.secureState.value = NetworkSecurityState.Unsecure
            provider.setShowVpnWarning(false)
            withTimeout(10_000) { provider.refreshSecureState() }
            assertFalse(VpnWarningLocalDataSource(prefs).showVpnWarning)
        } finally {
            server.stop()
        }
    }
}
