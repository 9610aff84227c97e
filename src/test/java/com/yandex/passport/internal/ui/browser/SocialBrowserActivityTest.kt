package com.yandex.passport.internal.ui.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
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

/**
 * The social browser, started directly (nothing of the program starts it): it opens its URL in the
 * browser; the browser's return with a redirect ends it with RESULT_OK and the redirect as data,
 * and coming back to it with no redirect closes it cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class SocialBrowserActivityTest {
    private val server = StubServer.start()
    private val url = Uri.parse("https://social.example/start")

    init {
        SdkSignIn(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun relaysTheRedirectOrClosesWithout() {
        val controller = Robolectric.buildActivity(SocialBrowserActivity::class.java, Intent(Intent.ACTION_VIEW, url)).create().start()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.data)
        // The browser's screen pauses it before the close runnable's turn.
        controller.resume().pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.get().isFinishing)
        val redirect = Uri.parse("ru.yandex.team.app://social/done?code=1")
        controller.newIntent(Intent().putExtra("uri", redirect))
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK to redirect, shadowOf(controller.get()).resultCode to shadowOf(controller.get()).resultIntent.data)

        val back = Robolectric.buildActivity(SocialBrowserActivity::class.java, Intent(Intent.ACTION_VIEW, url)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(back.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back.get()).resultCode)
    }
}
