package com.yandex.passport.sloth.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity
import com.yandex.passport.internal.ui.sloth.authsdk.FailedWithException
import com.yandex.passport.internal.ui.sloth.authsdk.SuccessResult
import com.yandex.passport.sloth.data.SlothKeyed
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import java.util.EnumSet
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil
import testing.navigation

/**
 * The URL handler as the auth SDK's web screen (AutoLoginContract case 9) runs it: an OAuth client's
 * page that finishes with the client's token ends the screen with that token.
 */
@RunWith(RobolectricTestRunner::class)
class SlothUrlResultHandlerTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun clientsFinishPageEndsTheAuthSdkScreenWithItsToken() {
        val sdk = SdkSignIn(server)
        val (activity, webView) = openClientsPage(sdk)
        // The page is the account's way to the client's authorization page.
        val track = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("track_id")
        assertEquals("client-1", Uri.parse(sdk.stub.tracks[track]).getQueryParameter("client_id"))

        val finish = Uri.parse("https://oauth.portal.example/auth/finish?access_token=t-1&token_type=bearer&expires_in=3600")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(finish))
        idleMainUntil { activity.isFinishing }

        assertEquals(SuccessResult("t-1", "bearer", 3600L), AutoLoginContract(9).parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }

    @Test
    fun clientsFinishPageWithoutTheTokenTypeEndsTheAuthSdkScreenWithAFailure() {
        val sdk = SdkSignIn(server)
        val (activity, webView) = openClientsPage(sdk)

        // The client's page finishes with its token but without the token's type.
        val finish = Uri.parse("https://oauth.portal.example/auth/finish?access_token=t-1&expires_in=3600")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(finish))

        assertTrue(idleMainUntil(10_000) { activity.isFinishing })
        assertTrue(AutoLoginContract(9).parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) is FailedWithException)
    }

    /** Signs the staff account in and opens the auth SDK screen on the client's page. */
    private fun openClientsPage(sdk: SdkSignIn): Pair<AuthSdkSlothActivity, WebView> {
        sdk.signIn(SdkSignIn.STAFF)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The OAuth pages' host (never loaded under Robolectric): the handler opens https pages only.
        context.getSharedPreferences("experiments", Context.MODE_PRIVATE).edit().putString("default_oauth_host", "https://oauth.portal.example").commit()
        val properties = SlothLoginProperties("sdk", false, false, false, null, PassportTheme.LIGHT, EnumSet.of(AccountType.PORTAL))
        val keyed = SlothKeyed("client-1", "token", properties, false, SdkSignIn.STAFF, null)
        val intent = AutoLoginContract(9).createIntent(context, SlothParams(keyed, AccountEnvironment.TEAM_PRODUCTION, null, null))
        val activity = Robolectric.buildActivity(AuthSdkSlothActivity::class.java, intent).setup().get()
        val webView = activity.component.ui.createView().ui.webView
        assertTrue(idleMainUntil { shadowOf(webView).lastLoadedUrl != null })
        return activity to webView
    }
}
