package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SocialProperties
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil

/**
 * The user menu screen as the SDK opens it: its page is the current account's authorization URL
 * (a track of the sign-in stand-in) back to the account pages; an item the menu page picks (its
 * FinishWithItem command, sent through the screen's JS interface) finishes the screen with that item.
 * With no current account the menu shows its error, whose button ends the screen as failed.
 */
@RunWith(RobolectricTestRunner::class)
class UserMenuActivityTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)

    @After
    fun stop() = server.stop()

    @Test
    fun menuOpensSignedInAndAPickedItemFinishesItWithIt() {
        sdk.signIn(SdkSignIn.STAFF)
        val activity = open()
        val presenter = activity.component.uiController.ui.slabProvider.slothComponent.value as SlothPresenter
        val webView = presenter.ui.webView
        assertTrue(idleMainUntil(30_000) { shadowOf(webView).lastLoadedUrl != null })
        val track = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("track_id")
        val accountPages = PassportDi.getPassportProcessGlobalComponent().getUrlDispatcher().getAmUrl(Environment2.TEAM_PRODUCTION, null)
        assertEquals(accountPages, sdk.stub.tracks[track])

        val page = shadowOf(webView).getJavascriptInterface(SlothJsApi.JS_INTERFACE_NAME) as SlothJsApi.WebAmJsInterface
        page.request("""{"version":1,"message":"FinishWithItem","requestId":"11","data":"{\"item\":\"logout\"}"}""")
        idleMainUntil(30_000) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("logout", shadowOf(activity).resultIntent.getStringExtra("item"))

        // The menu opened again waits for a pick of its own.
        val again = open()
        val againView = (again.component.uiController.ui.slabProvider.slothComponent.value as SlothPresenter).ui.webView
        assertTrue(idleMainUntil(30_000) { shadowOf(againView).lastLoadedUrl != null })
        assertFalse(again.isFinishing)
    }

    @Test
    fun withNoCurrentAccountTheMenuShowsItsErrorAndFails() {
        val activity = open()
        val retry = activity.component.uiController.ui.slab.retryButton
        assertTrue(idleMainUntil(30_000) { retry.visibility == View.VISIBLE })

        retry.performClick()
        idleMainUntil(30_000) { activity.isFinishing }
        assertEquals(13, shadowOf(activity).resultCode)
    }

    private fun open(): UserMenuActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val properties = SocialProperties(
            PassportTheme.LIGHT, Environment2.TEAM_PRODUCTION, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo),
        )
        val intent = Intent(context, UserMenuActivity::class.java).putExtra("passport-show-user-menu-properties", properties)
        return Robolectric.buildActivity(UserMenuActivity::class.java, intent).setup().get()
    }
}
