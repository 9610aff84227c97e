/*
 * Checks how ErrorProcessor turns the error query of a finish URL into a UrlCommands value and, in
 * some cases, a result event. The reporter is a MetricaEventReporter with empty feature flags, and
 * the same instance is shared by the processor, the event sender and the coroutine scope. Every
 * coroutine dispatcher is Unconfined, so work started in SlothCoroutineScope begins on the calling
 * thread. The replay cache of SlothEventSender is checked right after each call.
 */
package com.yandex.passport.sloth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.sloth.url.ShowErrorAndClose
import com.yandex.passport.sloth.url.UrlCommands
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The error URLs of the web pages: wrong-way errors end the flow, others are shown unless the page did. */
@RunWith(RobolectricTestRunner::class)
class ErrorProcessorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Builds the one AmEventReporter passed to the processor, the event sender and the coroutine
     * scope.
     */
    private val reporter = run {
        val common = CommonReportParams(object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        })
        val feature = FeatureFlags(FlagRepository(FlagsSource(emptyMap()), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
        AmEventReporter(ReportDelegate(MetricaEventReporter(common, IReporterYandex()), feature))
    }
    private val eventSender = SlothEventSender(reporter)
    /**
     * All four dispatchers are Unconfined, so no separate thread or main looper is involved.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
        override val computation = Dispatchers.Unconfined
    }
    private val processor = ErrorProcessor(reporter, eventSender, SlothCoroutineScope(dispatchers, reporter))

    @Test
    fun wrongWayErrorEndsTheFlowWithTheErrors() {
        // The errors parameter is a comma-separated list: "2fa.ya_team_wrong_way,%20other" gives
        // two codes, and the space after the comma is dropped.
        val command = processor.processErrors(Url("https://passport.example/am/finish?status=error&errors=2fa.ya_team_wrong_way,%20other"))

        // A wrong-way error is handled by the processor itself rather than returned for display.
        assertEquals(UrlCommands.HANDLED, command)
        // Exactly one result event was emitted, carrying both errors in URL order.
        assertEquals(listOf(SlothErrorResult(listOf(SlothError("2fa.ya_team_wrong_way"), SlothError("other")))), eventSender.resultEvents.replayCache)
    }

    @Test
    fun otherErrorsAreShownUnlessThePageShowedThem() {
        // A single code in the error parameter, with no errorShownToUser flag, comes back as a
        // command to show it and close.
        val shown = processor.processErrors(Url("https://passport.example/am/finish?status=error&error=password.not_matched"))
        val alreadyShown = processor.processErrors(Url("https://passport.example/am/finish?status=error&error=password.not_matched&errorShownToUser=true"))

        assertEquals(ShowErrorAndClose("password.not_matched"), shown)
        // With errorShownToUser=true the processor leaves the URL unhandled.
        assertEquals(UrlCommands.UNHANDLED, alreadyShown)
        // Neither ordinary error emitted a result event.
        assertTrue(eventSender.resultEvents.replayCache.isEmpty())
    }
}
