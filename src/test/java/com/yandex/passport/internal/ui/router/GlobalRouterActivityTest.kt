package com.yandex.passport.internal.ui.router

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlobalRouterActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The login intent (as the app's "Sign in" builds it) opens the sign-in screen with the route's extras. */
    @Test
    fun loginIntentOpensTheSignInScreen() {
        val intent = RouterIntentFactory.createLoginIntent(context, null, resultCorrection = "c")
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(router).nextStartedActivityForResult.intent
        assertEquals(BouncerActivity::class.java.name, started.component!!.className)
        assertEquals("LOGIN", started.getStringExtra("ROAD_SIGN_EXTRA"))
        assertEquals("c", started.getStringExtra("CORRECTION_EXTRA"))
    }
}
