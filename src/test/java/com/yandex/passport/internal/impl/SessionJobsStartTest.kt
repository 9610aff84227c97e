package com.yandex.passport.internal.impl

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.R
import app.coroutine.AuthSessionManager
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import ru.yandex.team.app.clean.app.AppActivity
import testing.AppStart
import testing.SdkSignIn
import testing.idleMainUntil
import testing.texts

/**
 * The app's session (AuthSessionManager, as the program's graph holds it) over the SDK, from a start
 * signed in through the SDK: its calls go through the SDK's provider and component to the sign-in stand-in.
 */
class SessionJobsStartTest : AppStart() {
    private val sdk = SdkSignIn(server)

    /** The signed-in start, once the session holds the account's token. */
    private fun start(): AuthSessionManager {
        sdk.signIn(SdkSignIn.STAFF)
        Robolectric.buildActivity(AppActivity::class.java).setup()
        val session = GlobalContext.get().get<AuthSessionManager>()
        idleMainUntil(30_000) { session.tokenState.value.isNotEmpty() }
        assertTrue(session.tokenState.value.isNotEmpty())
        return session
    }

    /** A page's authorization URL is the passport's session page with a track the service issued for the current account and that page. */
    @Test
    fun authorizationUrlCarriesTheTrackTheServiceIssuedForThePage() {
        val session = start()
        val page = "https://staff.yandex-team.ru/jdoe"

        val url = Uri.parse(runBlocking { session.getAuthorizationUrl(Uri.parse(page)) })

        assertEquals("/auth/session/", url.path)
        assertEquals(SdkSignIn.STAFF.value.toString(), url.getQueryParameter("uid"))
        assertEquals(page, sdk.stub.tracks[url.getQueryParameter("track_id")])
    }

    /** With another account made the SDK's current one since the start, a page's authorization URL is still the session's account's. */
    @Test
    fun authorizationUrlIsTheSessionsAccountsWhenAnotherIsCurrent() {
        val session = start()
        sdk.signIn(Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000055), "vic")

        val url = Uri.parse(runBlocking { session.getAuthorizationUrl(Uri.parse("https://staff.yandex-team.ru/jdoe")) })

        assertEquals(SdkSignIn.STAFF.value.toString(), url.getQueryParameter("uid"))
        assertTrue(url.getQueryParameter("track_id")!!.startsWith("tr-${SdkSignIn.STAFF.value}-"))
    }

    /**
     * After the session's logout the SDK has no current account (the next start is the login screen)
     * and no client token for it; the account stays stored, with its auto-login off.
     */
    @Test
    fun logoutEndsTheSdksCurrentAccountAndTheNextStartIsTheLoginScreen() {
        val session = start()
        val component = PassportDi.getPassportProcessGlobalComponent()
        fun clientToken() = component.getDatabaseHelper().clientTokenDao.getClientToken(SdkSignIn.STAFF, SdkSignIn.clientId)
        assertNotNull(clientToken())

        runBlocking { session.logout() }

        assertEquals("", session.tokenState.value)
        assertNull(clientToken())
        assertTrue(component.getPreferenceStorage().forUid(SdkSignIn.STAFF).isAutoLoginDisabled)
        assertNotNull(component.getAccountsRetriever().fetchAccount()[SdkSignIn.STAFF])
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertNull(runBlocking { PassportApiImpl(context).getCurrentAccount() }.getOrThrow())
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val signIn = activity.getString(R.string.ui_login_button_text)
        idleMainUntil(30_000) { signIn in activity.texts() }
        assertTrue(activity.texts().toString(), signIn in activity.texts())
    }
}
