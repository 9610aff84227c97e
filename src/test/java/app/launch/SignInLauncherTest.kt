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
import testing.SdkProvider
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

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun signInStartsTheSdksLoginAndItsSuccessSignsTheAppIn() {
        SdkProvider.register(null)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val signIn = activity.getString(R.string.ui_login_button_text)
        idleMainUntil { signIn in activity.texts() }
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

        val uid = SdkProvider.STAFF
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtras(uid.toBundle()))
        idleMainUntil { SdkProvider.madeCurrent.isNotEmpty() }
        assertEquals(listOf(uid), SdkProvider.madeCurrent)
        val homeTab = activity.getString(R.string.main_tab_home)
        idleMainUntil(30_000) { homeTab in activity.texts() }
        assertTrue(activity.texts().toString(), homeTab in activity.texts())
    }
}
