/*
 * Checks how DefaultBaseUrlDispatcher picks the mobile proxy URL from three sources: a flag, a
 * host set in PassportProperties2, and a per-environment default. The helper builds a dispatcher
 * from a given flag map and an optional proxy host, with ConfigStorage and FlagRepository on the
 * Robolectric application context.
 */
package com.yandex.passport.internal.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseUrlDispatcherTest {
    private fun dispatcher(flags: Map<String, String>, mobileProxyHost: String? = null): DefaultBaseUrlDispatcher {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val properties = PassportProperties2("app", "1", emptyMap(), mobileProxyHost = mobileProxyHost)
        // Flags come straight from the given map through FlagsSource; experiments come from a
        // shared preferences file.
        val flagRepository = FlagRepository(FlagsSource(flags), ExperimentsProvider(context.getSharedPreferences("exp", 0)))
        return DefaultBaseUrlDispatcher(properties, ConfigStorage(context, Clock(), com.yandex.passport.internal.common.AppIdentity(context, com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap()))), flagRepository)
    }

    @Test
    fun proxyHostFlagWinsKeepingItsSchemeAndTheConfiguredHostServesOnlyProduction() {
        val local = dispatcher(mapOf("default_proxy_host" to "http://127.0.0.1:8080"))
        // A flag value that already has a scheme and a port is returned unchanged, so a plain http
        // local proxy is used even for TEAM_PRODUCTION.
        assertEquals("http://127.0.0.1:8080", local.getMobileProxyUrl(Environment2.TEAM_PRODUCTION))

        val configured = dispatcher(emptyMap(), mobileProxyHost = "proxy.example")
        assertEquals("https://proxy.example", configured.getMobileProxyUrl(Environment2.PRODUCTION))
        // For TESTING the configured host is not used, and the environment's own default host
        // comes back.
        assertEquals("https://mobileproxy-test.passport.yandex.net", configured.getMobileProxyUrl(Environment2.TESTING))
    }
}
