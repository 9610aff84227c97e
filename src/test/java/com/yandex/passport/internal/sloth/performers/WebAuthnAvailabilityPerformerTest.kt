/*
 * Checks that WebAuthnAvailabilityPerformer tells the page WebAuthn is unavailable when the host
 * has not turned it on, and checks what it reports along the way. The full reporting chain is
 * built: WebAuthnReporter over EventReporter over MetricaEventReporter over a bare
 * IReporterYandex. This lets the test count the events that reach the analytics reporter. Feature
 * flags come from an empty FlagsSource, and the properties hold no credentials.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebAuthnAvailabilityPerformerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun pageHearsWebAuthnIsUnavailableWhileTheHostHasItOff() = runBlocking {
        val analytics = IReporterYandex()
        // A fixed English language provider keeps the common report parameters the same on every
        // run.
        val common = CommonReportParams(object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        })
        // An empty flag map sets no flags, so every feature flag keeps its default value.
        val feature = FeatureFlags(FlagRepository(FlagsSource(emptyMap()), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
        val reporter = WebAuthnReporter(EventReporter(MetricaEventReporter(common, analytics), common, feature))
        val performer = WebAuthnAvailabilityPerformer(WebAuthN(context), PassportProperties2("app", "1", emptyMap()), reporter)

        val answer = performer.execute(SlothParams("login", AccountEnvironment.PRODUCTION, null, null), Unit)

        // The answer must be exactly this JSON, with availability false.
        assertEquals("{\"webAuthNAvailable\":false}", ((answer as D4.a_2<*>).value as CommandResult).name)
        // Only the start event: with the feature off the client is never asked.
        assertEquals(1, analytics.events.size)
        // Only the suffix of the event name is checked, so any prefix the reporters add is
        // allowed.
        assertTrue(analytics.events[0].endsWith("check_availability_start"))
    }
}
