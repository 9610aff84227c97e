/*
 * Checks that BaseUrlProvider builds web page URLs on hosts taken from flags. Two host flags are
 * fed through FlagRepository into DefaultBaseUrlDispatcher. The provider then asks the dispatcher
 * for the team production base URL and delete-account page URL.
 */
package com.yandex.passport.internal.sloth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web engine's pages come from the host settings, so they can point at a local stand-in. */
@RunWith(RobolectricTestRunner::class)
class BaseUrlProviderTest {
    @Test
    fun pageUrlsAreBuiltOnTheConfiguredHosts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both flags point at the same local port, but only the am host has an /am path, so each
        // assertion shows which flag was used.
        val flags = mapOf(
            "default_passport_am_host" to "http://127.0.0.1:8080/am",
            "default_passport_host" to "http://127.0.0.1:8080",
        )
        val flagRepository = FlagRepository(FlagsSource(flags), ExperimentsProvider(context.getSharedPreferences("exp", 0)))
        val dispatcher = DefaultBaseUrlDispatcher(
            PassportProperties2("app", "1", emptyMap()),
            ConfigStorage(context, Clock(), com.yandex.passport.internal.common.AppIdentity(context, com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap()))),
            flagRepository,
        )
        val provider = BaseUrlProvider(dispatcher)

        // With a null second argument, the base URL is the am host flag, unchanged.
        assertEquals("http://127.0.0.1:8080/am", provider.getBaseUrl(AccountEnvironment.TEAM_PRODUCTION, null))
        // The delete-account page is built on the plain host flag, with the page path appended
        // after it.
        assertEquals(Url("http://127.0.0.1:8080/iframe/personal/delete-account"), provider.getDeleteAccountUrl(AccountEnvironment.TEAM_PRODUCTION))
    }
}
