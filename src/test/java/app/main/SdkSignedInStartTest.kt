package app.main

import app.R
import app.coroutine.AuthSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import ru.yandex.team.app.clean.app.AppActivity
import stubs.server.SignInStub
import testing.AppStart
import testing.SdkSignIn
import testing.idleMainUntil
import testing.texts

/**
 * The program's start with an account signed in through the SDK itself (its provider, its stored
 * account, its token request to the sign-in service): the app holds the token the service issued
 * and its root screen is the main screen with its tab bar.
 */
class SdkSignedInStartTest : AppStart() {
    @Test
    fun anAccountSignedInToTheSdkStartsOnTheMainScreenWithTheServicesToken() {
        val signIn = SdkSignIn(server)
        val uid = signIn.signIn(SdkSignIn.STAFF)
        val clientId = signIn.stub.clients.keys.single()

        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val tabs = listOf(R.string.main_tab_home, R.string.main_tab_search, R.string.main_tab_calendar,
            R.string.main_tab_services, R.string.main_tab_settings).map(activity::getString)
        idleMainUntil(30_000) { activity.texts().containsAll(tabs) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(tabs))
        val session = GlobalContext.get().get<AuthSessionManager>()
        idleMainUntil { session.tokenState.value.isNotEmpty() }
        assertEquals(SignInStub.clientToken(uid.value, clientId), session.tokenState.value)
    }
}
