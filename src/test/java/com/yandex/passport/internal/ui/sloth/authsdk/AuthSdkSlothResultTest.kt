package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.entities.Uid2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The auth SDK screen's results reach the host as the host's contract (AutoLoginContract case 9)
 * reads them back: the token, and the account to sign in again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSdkSlothResultTest {

    private fun roundTrip(result: AuthSdkResult): Any? {
        val activity = Robolectric.buildActivity(AuthSdkSlothActivity::class.java).get()
        activity.finishWithResult(result)
        return AutoLoginContract(9).parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    @Test
    fun tokenAndReloginReachTheHost() {
        assertEquals(SuccessResult("token-1", "bearer", 3600L), roundTrip(SuccessResult("token-1", "bearer", 3600L)))
        val uid = Uid2.create(Environment2.TEAM_PRODUCTION, 21L)
        assertEquals(Relogin(uid), roundTrip(Relogin(uid)))
    }
}
