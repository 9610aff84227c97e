/*
 * Checks the lock counting in ActivityOrientationController. Each lockOrientation call returns a
 * handle, and the activity stays at SCREEN_ORIENTATION_LOCKED while any handle is open. Once the
 * last handle is closed, the orientation the activity had before the first lock comes back.
 */
package com.yandex.passport.internal.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityOrientationControllerTest {

    @Test
    fun orientationIsHeldUntilTheLastLockIsClosed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Portrait is set before the controller is built, and it is the value expected back at the
        // end.
        val controller = ActivityOrientationController(activity)

        val web = controller.lockOrientation(OrientationType.WEBCASE)
        val slab = controller.lockOrientation(OrientationType.ERROR_SLAB)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)

        web.close()
        // Closing the same handle twice must count only once; otherwise the second close would
        // also release the slab's lock.
        web.close()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)

        slab.close()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
