/*
 * Builds a PushRegistrar from SdkCore parts, an OTP request against the stub, and a PushToken
 * whose supplier returns null. It then has the registrar show a notification for a code push. The
 * test reads the posted notification through Robolectric's NotificationManager shadow and checks
 * three things: the title, a six-digit code after the push's text, and the content intent's URI.
 */
package com.yandex.passport.internal.push

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.backend.requests.OtpRequest
import com.yandex.passport.internal.network.backend.requests.OtpRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.PushReporter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushRegistrarTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-4"] = 4L }
    private val core = SdkCore(server)
    /**
     * The PushToken lambda yields null, so no push token is available to the registrar in this
     * test.
     */
    private val registrar = PushRegistrar(
        core.context, core.retriever, core.eventReporter, PushReporter(core.reporter, core.feature),
        AnalyticalIdentifiersProvider(core.context, core.scopes, core.dispatchers),
        AppIdentity(core.context, PassportProperties2(core.context.packageName, "1.0", emptyMap())),
        PushToken(core.accountStorage, core.pushUnsubscribe()) { null },
        OtpRequest(core.dispatchers, core.call, core.networkReporter, OtpRequestFactory(core.requests, core.query)),
        core.scopes, FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0))),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aCodePushIsShownWithTheAccountsOneTimePasswordAndOpensItsPage() {
        // Uid 4 is stored with mt-4, the same token the stub maps to uid 4, so the OTP request can
        // be made for this account.
        val account = core.signIn(4, "mt-4")
        // Among the positional arguments are the title, the body, the URL the notification should
        // open, the code prefix text, and "track-1", which matches the track passed to
        // showNotificationWithCode.
        val push = WebViewPush(
            1f, "fcm", "2fa_code", 0L, 4L, "push-1", "Sign-in request", "Confirm the sign-in", null, null, false,
            "https://passport.stub/am/push/qr", false, "Your code:", "track-1", true,
        )

        // showNotificationWithCode suspends, so runBlocking waits for the notification to be
        // posted before the shadow is read.
        runBlocking { registrar.showNotificationWithCode(account, "track-1", push) }

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(core.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Sign-in request", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The code itself changes from run to run, so only its form is checked: the prefix, a
        // space and six digits.
        assertTrue(notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)!!.matches(Regex("Your code: \\d{6}")))
        assertEquals(Uri.parse(push.webviewUrl), shadowOf(notification.contentIntent).savedIntent.data)
    }
}
