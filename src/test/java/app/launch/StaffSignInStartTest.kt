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
import com.yandex.passport.internal.impl.PassportApiImpl
import kotlinx.coroutines.runBlocking
import testing.AppStart
import testing.SdkSignIn
import testing.idleMainUntil
import testing.texts

/**
 * The app's staff branch of a sign-in: the SDK's login screen, started through the global router,
 * ends with a staff account's uid (the sign-in page gives production accounts only: SignInLauncherTest),
 * which the app makes current: the main screen follows on its Home tab.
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
    }
}
