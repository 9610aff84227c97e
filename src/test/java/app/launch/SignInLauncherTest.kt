package app.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import app.R
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import ru.yandex.team.app.clean.app.AppActivity
import testing.AppStart
import testing.SdkSignIn
import testing.idleMainUntil
import testing.navigation
import testing.tapText
import testing.texts

/**
 * "Sign in" on the app's first screen: the SDK's global router opens its sign-in screen, whose sign-in
 * page reaches its finish page with the web session it left (its Session_id cookie, known to the
 * stand-in); the screen ends with that account's uid, and the app is signed in with it: the main
 * screen follows.
 */
class SignInLauncherTest : AppStart() {
    @Test
    fun signInThroughTheSignInPageSignsTheAppIn() {
        // The sign-in page is the filter's primary (production) environment's: of its accounts the app takes the review one.
        val uid = Uid2.create(Environment2.PRODUCTION, 1906442606)
        val session = SdkSignIn(server).webSession(uid)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val request = tapSignIn(activity)
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, request).setup().get()
        val screen = started(router) { it == BouncerActivity::class.java.name }.intent
        val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, screen).setup().get()
        val webView = bouncer.component.renderer.slothSlabProvider.lazyState.value.ui.webView
        idleMainUntil(30_000) { shadowOf(webView).lastLoadedUrl != null }

        val finish = Uri.parse(shadowOf(webView).lastLoadedUrl).buildUpon().path("/am/finish").appendQueryParameter("status", "ok").build()
        CookieManager.getInstance().setCookie(finish.toString(), "Session_id=$session")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(finish))
        idleMainUntil(30_000) { bouncer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bouncer).resultCode)
        shadowOf(router).receiveResult(screen, shadowOf(bouncer).resultCode, shadowOf(bouncer).resultIntent)
        idleMainUntil(30_000) { router.isFinishing }
        shadowOf(activity).receiveResult(request, shadowOf(router).resultCode, shadowOf(router).resultIntent)

        val sdk = PassportApiImpl(activity)
        fun current() = runBlocking { sdk.getCurrentAccount().getOrThrow()?.uid }
        idleMainUntil(30_000) { current() != null }
        assertEquals(uid, current())
        // The main screen opens on its Settings tab, with the signed-in account's log out.
        val logOut = activity.getString(R.string.ui_logout_label)
        idleMainUntil(30_000) { logOut in activity.texts() }
        assertTrue(activity.texts().toString(), logOut in activity.texts())
    }
}

/** Taps "Sign in" on the app's first screen; the global router's login request it starts for a result. */
internal fun tapSignIn(activity: AppActivity): Intent {
    val signIn = activity.getString(R.string.ui_login_button_text)
    assertTrue(idleMainUntil { signIn in activity.texts() })
    activity.tapText(signIn)
    val request = started(activity) { it == GlobalRouterActivity::class.java.name }.intent
    assertEquals("LOGIN", request.getStringExtra("ROAD_SIGN_EXTRA"))
    return request
}

/** The activity [from] started for a result whose class name [matches]. */
private fun started(from: Activity, matches: (String?) -> Boolean): IntentForResult {
    var started: IntentForResult? = null
    assertTrue(idleMainUntil(30_000) {
        started = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { matches(it.intent.component?.className) }
        started != null
    })
    return started!!
}
