package app.launch

import android.app.Activity
import android.content.Intent
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.yandex.team.app.clean.app.AppActivity
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.PassportApiImpl
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.runBlocking
import testing.AppStart
import testing.SdkSignIn
import testing.idleMainUntil
import testing.texts

/**
 * The app's staff branch of a sign-in: the SDK's login screen, started through the global router,
 * ends with a staff account's uid (the sign-in page gives production accounts only: SignInLauncherTest),
 * which the app makes current: the main screen follows on its Home tab; signed out, the app signs in again.
 */
class StaffSignInStartTest : AppStart() {
    @Test
    fun aStaffAccountOfTheSignInScreenSignsTheAppIn() {
        // The SDK holds the account its login screen signs in; none is current.
        val uid = SdkSignIn(server).signIn(SdkSignIn.STAFF, current = false)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val request = tapSignIn(activity)

        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtras(uid.toBundle()))
        val sdk = PassportApiImpl(activity)
        fun current() = runBlocking { sdk.getCurrentAccount().getOrThrow()?.uid }
        idleMainUntil(30_000) { current() != null }
        assertEquals(uid, current())
        val homeTab = activity.getString(R.string.main_tab_home)
        idleMainUntil(30_000) { homeTab in activity.texts() }
        assertTrue(activity.texts().toString(), homeTab in activity.texts())

        // Signed out, the login screen is there again and signs in again: "Sign in" opens the SDK's login screen once more.
        runBlocking { activity.authSessionManager.logout() }
        tapSignIn(activity)
    }

    /**
     * Each result of the login screen is handled once: the activity's result flow keeps its last one
     * for a late collector, and the app coming back to the front collects it again; a second sign-in
     * (another external account) is the one handled next.
     */
    @Test
    fun aSignInResultIsHandledOnceThoughTheAppComesBackToTheFront() {
        SdkSignIn(server)
        val app = Robolectric.buildActivity(AppActivity::class.java).setup()
        fun signIn(uid: Long) = shadowOf(app.get()).receiveResult(
            tapSignIn(app.get()), Activity.RESULT_OK, Intent().putExtras(Uid2.create(Environment2.PRODUCTION, uid).toBundle()),
        )
        fun handled() = AppMetrica.reported.filter { it.startsWith("event auth_success ") }.map { Regex("userID=\\d+").find(it)!!.value }
        AppMetrica.reported.clear()

        signIn(5)
        idleMainUntil(30_000) { handled().isNotEmpty() }
        app.pause().stop().start().resume()
        signIn(6)
        idleMainUntil(30_000) { "userID=6" in handled() }
        assertEquals(listOf("userID=5", "userID=6"), handled())
    }
}
