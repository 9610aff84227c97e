/*
 * Checks that SlothWishHandler finishes its activity for wishes 1 and 2.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlothWishHandlerTest {
    @Test
    fun backAndCancelWishesCloseTheScreen() {
        // Each wish gets a new activity, because a finished one stays finishing and would hide a
        // miss.
        for (wish in listOf(1, 2)) {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            SlothWishHandler(activity).onProgress(wish)
            assertTrue("wish $wish", activity.isFinishing)
        }
    }
}
