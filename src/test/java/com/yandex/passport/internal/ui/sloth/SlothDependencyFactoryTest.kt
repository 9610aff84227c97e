/*
 * Checks that the consumer SlothDependencyFactory builds for binding 1, over an activity from the
 * provider, finishes that activity on progress 1.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDismissHandler
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlothDependencyFactoryTest {
    /** The user menu component's wish consumer (binding 1 over its activity) closes the menu on back. */
    @Test
    fun userMenuWishConsumerClosesTheMenu() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // If the factory returns any other type for binding 1, this cast throws and the test
        // fails.
        val consumer = SlothDependencyFactory(Provider { activity }, 1).get() as UserMenuDismissHandler

        consumer.onProgress(1)

        assertTrue(activity.isFinishing)
    }
}
