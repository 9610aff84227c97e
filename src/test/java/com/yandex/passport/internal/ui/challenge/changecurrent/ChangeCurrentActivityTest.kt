package com.yandex.passport.internal.ui.challenge.changecurrent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.ProgressProperties
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The change-current screen, with two accounts signed in through the SDK: started with the other
 * stored account's uid, the account's challenge passes, it becomes the current account and the
 * screen finishes with RESULT_OK; with a uid not on the device the check fails, the screen finishes
 * with RESULT_CANCELED and the current account stays.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCurrentActivityTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)
    private val current = PassportDi.getPassportProcessGlobalComponent().getCurrentAccountManager()
    private val first = sdk.signIn(SdkSignIn.STAFF)
    private val second = sdk.signIn(Uid2.create(Environment2.TEAM_PRODUCTION, SdkSignIn.STAFF.value + 1), "second", current = false)

    @After
    fun stop() = server.stop()

    @Test
    fun changeCurrentScreenMakesTheAccountCurrentAndFinishesOk() {
        assertEquals(Activity.RESULT_OK, changeCurrent(second))
        assertEquals(second, current.findCurrentAccount()?.uid)
    }

    @Test
    fun accountNotOnTheDeviceCancelsAndTheCurrentAccountStays() {
        assertEquals(Activity.RESULT_CANCELED, changeCurrent(Uid2.create(Environment2.TEAM_PRODUCTION, 99L)))
        assertEquals(first, current.findCurrentAccount()?.uid)
    }

    private fun changeCurrent(uid: Uid2): Int {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, ChangeCurrentActivity::class.java).putExtras(uid.toBundle())
            .putExtra("passport-progress-properties", ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo))
        val controller = Robolectric.buildActivity(ChangeCurrentActivity::class.java, intent).setup()
        idleMainUntil { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
        return shadowOf(controller.get()).resultCode
    }
}
