package app.launch

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import testing.semanticsNodes

/**
 * "Sign in" on the app's first screen: the SDK's login screen is started for a result through the
 * global router, and its success signs the app in with the account's uid: the main screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SignInLauncherTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    private fun node(activity: AppActivity, text: String) = activity.semanticsNodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    @Test
    fun signInStartsTheSdksLoginAndItsSuccessSignsTheAppIn() {
        SdkProvider.current = null
        SdkProvider.madeCurrent.clear()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(SdkProvider::class.java, ApiService.authority(app.packageName))
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val signIn = activity.getString(R.string.ui_login_button_text)
        idleMainUntil { node(activity, signIn) != null }
        generateSequence(node(activity, signIn)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var started: IntentForResult? = null
        idleMainUntil {
            started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.endsWith("GlobalRouterActivity") == true }
            started != null
        }
        val request = started!!.intent
        assertEquals("com.yandex.passport.internal.ui.router.GlobalRouterActivity", request.component!!.className)
        assertEquals("LOGIN", request.getStringExtra("ROAD_SIGN_EXTRA"))

        val uid = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtras(uid.toBundle()))
        idleMainUntil { SdkProvider.madeCurrent.isNotEmpty() }
        assertEquals(listOf(uid), SdkProvider.madeCurrent)
        val homeTab = activity.getString(R.string.main_tab_home)
        idleMainUntil(30_000) { node(activity, homeTab) != null }
        assertNotNull(node(activity, homeTab))
    }
}
