/*
 * Checks analytics reporting two ways. The first is a full SDK sign-in against the stub server,
 * read back from the AppMetrica reporter. The second is a ReporterFeatureGate built here over
 * EventReporter and MetricaEventReporter with chosen flags. The helper feeds a flag map into
 * FeatureFlags, uses a fixed Finnish language, and sends events to the analytics field.
 */
package com.yandex.passport.internal.report

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.SdkSignIn

@RunWith(RobolectricTestRunner::class)
class EventReportingTest {
    private val analytics = IReporterYandex()

    private fun reporter(flags: Map<String, String> = emptyMap()): ReporterFeatureGate {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val language = object : LanguageProvider {
            override val lang = "fi"
            override val defaultLocale: Locale = Locale("fi")
        }
        val common = CommonReportParams(language)
        // Only the given flag map reaches FlagsSource, so each test sets reporting flags just by
        // passing them in.
        val feature = FeatureFlags(FlagRepository(FlagsSource(flags), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
        return ReporterFeatureGate(EventReporter(MetricaEventReporter(common, analytics), common, feature), feature)
    }

    /** A sign-in through the SDK's provider-built component reports to the analytics reporter that the provider hands it. */
    @Test
    fun aSignInReportsItsTokenAndCurrentAccountUnderTheirPathsWithTheCommonParams() {
        val server = StubServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // This reporter is fetched separately from the analytics field, and the sign-in path
            // reports into it.
            val analytics = AppMetricaYandex.getReporter(context, "YOUR_APPMETRICA_API_KEY")
            // Events already held by the reporter are skipped by counting them first, so only this
            // sign-in's events are compared.
            val before = analytics.events.size

            SdkSignIn(server).signIn(SdkSignIn.STAFF)

            // The attribute lookups below use the same offset: before is the token event and
            // before + 1 is the account change.
            val reported = analytics.events.drop(before)
            assertEquals(listOf("token.received.success", "core.current_account_changed"), reported)
            // The token event carries the SDK version under "am_version", and the account-change
            // event carries "has_account" set to true.
            assertEquals("7.43.4", analytics.attributes[before]["am_version"].toString())
            assertEquals("true", analytics.attributes[before + 1]["has_account"].toString())
        } finally {
            // The server is stopped in finally, so a failed assertion still shuts it down.
            server.stop()
        }
    }

    @Test
    fun nothingIsSentWhileReportingIsSwitchedOff() {
        // With "reporting" set to "false" the gate is expected to drop the event before it reaches
        // the analytics field.
        reporter(mapOf("reporting" to "false")).report(BackendErrorEvent.INSTANCE)

        assertTrue(analytics.events.isEmpty())
    }
}
