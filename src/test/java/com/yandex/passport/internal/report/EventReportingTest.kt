package com.yandex.passport.internal.report

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val feature = FeatureFlags(FlagRepository(FlagsSource(flags), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
        return ReporterFeatureGate(EventReporter(MetricaEventReporter(common, analytics), common, feature), feature)
    }

    @Test
    fun eventGoesToAnalyticsUnderItsPathWithTheCommonParams() {
        reporter().report(BackendErrorEvent.INSTANCE, ReportPair("request_id", "r1"))

        assertEquals(listOf("backend.error"), analytics.events)
        assertEquals(mapOf("request_id" to "r1", "am_version" to "7.43.4", "language" to "fi"), analytics.attributes[0])
    }

    @Test
    fun nothingIsSentWhileReportingIsSwitchedOff() {
        reporter(mapOf("reporting" to "false")).report(BackendErrorEvent.INSTANCE)

        assertTrue(analytics.events.isEmpty())
    }
}
