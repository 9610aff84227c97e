/*
 * Runs LogoutActivity through the contract intent once per LogoutBehaviour and checks the result
 * in two places: on the device (client tokens, stored accounts, current account) and in the stub
 * server's master tokens. Each test signs the staff account in through SdkSignIn first. The logout
 * helper then builds the intent, starts the activity, waits on the main looper until it finishes
 * and returns its result code.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.properties.ProgressProperties
import kotlinx.coroutines.runBlocking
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

/**
 * The logout screen as AutoLoginContract case 7 starts it, for an account signed in through the
 * SDK: its challenge passes and the account is logged out as the behaviour asks (its client token
 * dropped and no current account; or the account removed from the device and its master token
 * revoked at the sign-in service); the screen finishes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server and its stub
     * state does not carry over.
     */
    private val server = StubServer.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * SdkSignIn must be created after the server it talks to.
     */
    private val sdk = SdkSignIn(server)
    private val component = PassportDi.getPassportProcessGlobalComponent()

    @After
    fun stop() = server.stop()

    @Test
    fun dropClientTokenLogsTheAccountOutAndKeepsItOnTheDevice() {
        val uid = sdk.signIn(SdkSignIn.STAFF)
        // Getting a token through the public API stores a client token. The next line checks that
        // it is stored, so the later assertFalse cannot pass trivially.
        val api = PassportApiImpl(context)
        val token = runBlocking { api.getToken(uid).getOrThrow() }.value
        assertTrue(component.getDatabaseHelper().clientTokenDao.hasClientToken(uid, token))

        // DROP_CLIENT_TOKEN must clear the current account and delete that client token, while the
        // account itself stays stored.
        assertEquals(Activity.RESULT_OK, logout(uid, LogoutBehaviour.DROP_CLIENT_TOKEN))
        assertNull(runBlocking { api.getCurrentAccount().getOrThrow() })
        assertFalse(component.getDatabaseHelper().clientTokenDao.hasClientToken(uid, token))
        assertNotNull(component.getAccountsRetriever().fetchAccount().findAccount(uid))
    }

    @Test
    fun dropXTokenRemovesTheAccountAndRevokesItsMasterToken() {
        val uid = sdk.signIn(SdkSignIn.STAFF)

        // DROP_X_TOKEN goes further: the account leaves the device, and its uid no longer appears
        // among the stub's master tokens.
        assertEquals(Activity.RESULT_OK, logout(uid, LogoutBehaviour.DROP_X_TOKEN))
        assertNull(component.getAccountsRetriever().fetchAccount().findAccount(uid))
        assertFalse(uid.value in sdk.stub.masterTokens.values)
    }

    private fun logout(uid: Uid2, behaviour: LogoutBehaviour): Int {
        val properties = LogoutProperties(uid, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo))
        // The contract takes the properties paired with the behaviour as a single input.
        val intent = AutoLoginContract(7).createIntent(context, properties to behaviour)
        val controller = Robolectric.buildActivity(LogoutActivity::class.java, intent).setup()
        // Waits for isFinishing. The code returned is whatever the activity set by then.
        idleMainUntil { controller.get().isFinishing }
        return shadowOf(controller.get()).resultCode
    }
}
