package app.launch

import android.app.Activity
import android.content.Intent
import Q5.makeMemberKey
import listitems.ExportModes
import app.navigation.Navigator
import app.R
import app.person.PersonUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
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
import testing.tapText
import testing.texts

/**
 * The app's staff branch of a sign-in: the SDK's login screen, started through the global router,
 * ends with a staff account's uid (the sign-in page gives production accounts only: SignInLauncherTest),
 * which the app makes current: the main screen follows on its Home tab; signed out, the app signs in again, another
 * account on a main screen of its own, whose person is its own.
 */
class StaffSignInStartTest : AppStart() {
    @Test
    fun aStaffAccountOfTheSignInScreenSignsTheAppIn() {
        // The SDK holds the account its login screen signs in; none is current.
        val signIn = SdkSignIn(server)
        val uid = signIn.signIn(SdkSignIn.STAFF, current = false)
        loadKoinModules(module { single { ApiConfig(Urls(checkToken = Url(server.url() + "/api/persons/current/"))) } })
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

        // The person the app reads (the staff API's persons/current, then cached) is the account's.
        val people = GlobalContext.get().get<PersonUseCase>()
        fun person() = runBlocking { people.getPerson()?.login }
        assertTrue(idleMainUntil(30_000) { person() == "staff" })

        // The Settings tab's stack, as the navigator finds it: its About page opened on its list.
        fun settingsPages() = Navigator.instance!!.screens[makeMemberKey(ExportModes::class, "")]?.a()?.a?.size
        activity.tapText(activity.getString(R.string.ui_about_label))
        assertTrue(idleMainUntil(30_000) { settingsPages() == 2 })

        // Signed out, the login screen is there again and signs in again: "Sign in" opens the SDK's login screen once more.
        // Another account signed in starts on a main screen of its own (Settings' list), not on the page the first left open.
        runBlocking { activity.authSessionManager.logout() }
        val other = signIn.signIn(Uid2.create(Environment2.TEAM_PRODUCTION, SdkSignIn.STAFF.value + 1), "other", current = false)
        shadowOf(activity).receiveResult(tapSignIn(activity), Activity.RESULT_OK, Intent().putExtras(other.toBundle()))
        idleMainUntil(30_000) { current() == other && settingsPages() == 1 }
        assertEquals(other, current())
        assertEquals(1, settingsPages())
        assertTrue(idleMainUntil(30_000) { person() == "other" })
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
