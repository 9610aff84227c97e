package com.yandex.passport.internal.ui.challenge.delete

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.ProgressProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * The delete-forever screen as AutoLoginContract case 6 starts it, for an account signed in through
 * the SDK: its challenge passes, the delete page opens in the web view, and once the page reaches
 * its return path the account is gone from the SDK, its master token revoked at the sign-in
 * service, and the screen finishes with RESULT_OK; no account is current after the current one is
 * deleted, and another current account stays current. When the service gives no signed-in page URL,
 * the screen asks for a relogin: it finishes with RESULT_CANCELED and the account stays.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteForeverActivityTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)
    private val uid = sdk.signIn(SdkSignIn.STAFF)
    private val component = PassportDi.getPassportProcessGlobalComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val properties = DeleteAccountProperties(uid, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo), PassportTheme.LIGHT, emptyMap())
    private val controller = Robolectric.buildActivity(DeleteForeverActivity::class.java, AutoLoginContract(6).createIntent(context, properties))

    @After
    fun stop() = server.stop()

    @Test
    fun deletePageDoneDeletesTheAccountAndFinishesOk() {
        deleteThroughThePage()

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertNull(component.getAccountsRetriever().fetchAccount().findAccount(uid))
        assertFalse(uid.value in sdk.stub.masterTokens.values)
        // The deleted account was the current one: none is current now.
        assertNull(component.getCurrentAccountManager().getCurrentUid())
    }

    @Test
    fun deletingAnotherAccountKeepsTheCurrentOne() {
        val other = sdk.signIn(Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000055), "vic")
        deleteThroughThePage()

        assertNull(component.getAccountsRetriever().fetchAccount().findAccount(uid))
        assertEquals(other, component.getCurrentAccountManager().findCurrentAccount()?.uid)
    }

    /** Opens the screen and takes its delete page, done, to its return path (the SDK's close-webview URL). */
    private fun deleteThroughThePage() {
        controller.setup()
        val webView = controller.get().component.webSlab.ui.webView
        assertTrue(idleMainUntil { shadowOf(webView).lastLoadedUrl != null })
        val closeUrl = component.getUrlDispatcher().getCloseWebviewUrl(uid.environment, null)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(Uri.parse(closeUrl)))
        idleMainUntil { controller.get().isFinishing }
    }

    @Test
    fun noPageUrlFromTheServiceCancelsAndKeepsTheAccount() {
        sdk.stub.masterTokens.clear()

        controller.setup()
        idleMainUntil { controller.get().isFinishing }

        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
        assertNotNull(component.getAccountsRetriever().fetchAccount().findAccount(uid))
    }

}
