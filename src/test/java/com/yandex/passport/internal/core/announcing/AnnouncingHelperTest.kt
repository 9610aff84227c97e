/*
 * Checks AnnouncingHelper's broadcast round trip under Robolectric. announce sends an
 * accounts-changed broadcast, which the test reads from the shadow application's recorded intents
 * and parses back with fromIntent. Parsing must recover the action as id, this app's package as
 * source and the reason as title. It must return null for an intent that has the right action but
 * nothing else that announce adds. A second test checks that the broadcast is addressed to this
 * app's package.
 */
package com.yandex.passport.internal.core.announcing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.report.reporters.AnnouncementReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AnnouncingHelperTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    /**
     * The helper is built directly, using SdkCore's context, reporter, scopes and dispatchers.
     */
    private val helper = AnnouncingHelper(
        core.context, Clock2(), AnnouncementReporter(core.reporter, core.feature),
        AnalyticalIdentifiersProvider(core.context, core.scopes, core.dispatchers),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun announcedChangeReadsBackWithSenderAndReason() {
        helper.announce(AnalyticsReason("login"))
        // last() takes the most recent recorded broadcast, so anything broadcast earlier does not
        // affect the check.
        val sent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).broadcastIntents.last()
        val announcement = helper.fromIntent(sent)!!
        assertEquals(AnnouncingHelper.ACTION_ACCOUNTS_CHANGED, announcement.id)
        assertEquals(core.context.packageName, announcement.source)
        assertEquals("login", announcement.title)
        // An intent carrying only the action yields null, so fromIntent needs more than a matching
        // action.
        assertNull(helper.fromIntent(Intent(AnnouncingHelper.ACTION_ACCOUNTS_CHANGED)))
    }

    @Test
    fun announcementStaysInThisPackage() {
        helper.announce(AnalyticsReason("login"))
        val sent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).broadcastIntents.last()
        // The sent intent names this package, which limits delivery to receivers inside the app.
        assertEquals(core.context.packageName, sent.`package`)
    }
}
