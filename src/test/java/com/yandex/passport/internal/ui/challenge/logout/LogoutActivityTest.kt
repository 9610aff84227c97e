package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.idleMainUntil

/**
 * The logout screen as AutoLoginContract case 7 starts it, on the process component the SDK's
 * provider brings up: the account's challenge passes, its client token is dropped and it is no
 * longer the current account; the screen finishes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun logoutScreenLogsTheAccountOutAndFinishesOk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Robolectric.setupContentProvider(InternalProvider::class.java, ApiService.authority(context.packageName))
        val account = core.signIn(21L, "mt-21")
        val properties = PassportProperties2(context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        val current = CurrentAccountProvider(core.accountStorage, core.retriever, properties)
        current.setCurrent(account.uid)
        val intent = Intent(context, LogoutActivity::class.java)
            .putExtra("passport-logout-properties", LogoutProperties(account.uid, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo)))
            .putExtra("passport-logout-behaviour", LogoutBehaviour.DROP_CLIENT_TOKEN)

        val controller = Robolectric.buildActivity(LogoutActivity::class.java, intent)
        controller.setup()
        idleMainUntil { controller.get().isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertNull(current.findCurrentAccount())
    }
}
