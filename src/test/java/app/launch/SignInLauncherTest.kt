package app.launch

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.methods.requester.MethodRequester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.semanticsNodes

/**
 * "Sign in" on the app's first screen: the SDK's login screen is started for a result through the
 * global router, and its success signs the app in with the account's uid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SignInLauncherTest {

    /** The SDK's provider side: no account yet; the uid the app makes current is kept. */
    class SdkProvider : ContentProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            if (method != "SetCurrentAccount") return MethodRequester.failureReply(PassportErrorException("no account"))
            extras!!.classLoader = javaClass.classLoader
            madeCurrent += ParamFunctions.uid.parse(extras)
            return Bundle()
        }

        override fun onCreate() = true
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            val madeCurrent = mutableListOf<Uid2>()
        }
    }

    @After
    fun stop() = org.koin.core.context.stopKoin()

    private fun node(activity: AppActivity, text: String) = activity.semanticsNodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    @Test
    fun signInStartsTheSdksLoginAndItsSuccessSignsTheAppIn() {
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
    }
}
