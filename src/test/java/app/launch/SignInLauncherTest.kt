package app.launch

import android.app.Activity
import android.content.Intent
import app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import com.yandex.passport.internal.impl.PassportApiImpl
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil
import testing.tapText
import testing.texts

/**
 * "Sign in" on the app's first screen: the SDK's login screen is started for a result through the
 * global router, and its success signs the app in with the account's uid: the main screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SignInLauncherTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun signInStartsTheSdksLoginAndItsSuccessSignsTheAppIn() {
        // The SDK holds the account its login screen signs in; none is current.
        val uid = SdkSignIn(server).signIn(SdkSignIn.STAFF, current = false)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val signIn = activity.getString(R.string.ui_login_button_text)
        assertTrue(idleMainUntil { signIn in activity.texts() })
        activity.tapText(signIn)

        var started: IntentForResult? = null
        idleMainUntil {
            started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.endsWith("GlobalRouterActivity") == true }
            started != null
        }
        val request = started!!.intent
        assertEquals("com.yandex.passport.internal.ui.router.GlobalRouterActivity", request.component!!.className)
        assertEquals("LOGIN", request.getStringExtra("ROAD_SIGN_EXTRA"))

        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtras(uid.toBundle()))
        val sdk = PassportApiImpl(activity)
        fun current() = runBlocking { sdk.getCurrentAccount().getOrThrow()?.uid }
        idleMainUntil { current() != null }
        assertEquals(uid, current())
        val homeTab = activity.getString(R.string.main_tab_home)
        idleMainUntil(30_000) { homeTab in activity.texts() }
        assertTrue(activity.texts().toString(), homeTab in activity.texts())
    }
}
