/*
 * Drives the sign-in screen, BouncerActivity, under Robolectric the way the app reaches it.
 * GlobalRouterActivity is started with a login intent, the activity it starts for result is
 * captured and built, and the test waits until the screen's model reaches the wanted state. Each
 * test then acts through the screen's component or views, for example a sloth page result, a web
 * view navigation or a tap on an account row. It then waits with idleMainUntil for the activity to
 * finish or the UI to change. Tests that need an account start a stub server and stop it in
 * finally, so a failed assertion does not leave it running.
 */
package com.yandex.passport.internal.ui.bouncer

import android.content.Intent
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.AuthSdkApiFailedWithException
import com.yandex.passport.api.PassportResults
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.api.DefaultBranding
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.api.ShowMode
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.properties.ClientProperties
import com.yandex.passport.internal.properties.ContactProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.provider.InternalProvider
import android.view.View
import android.widget.TextView
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2
import com.yandex.passport.internal.ui.bouncer.model.Relogin
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RouterIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil
import testing.navigation

@RunWith(RobolectricTestRunner::class)
class BouncerActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The app's login properties (a new account asked for, none on the device). */
    private val properties = LoginProperties(
        applicationPackageName = "",
        filter = AccountBundle(Environment2.PRODUCTION, Environment2.TEAM_PRODUCTION, FlagSet(0).apply { setFlag(AccountType.PORTAL, true) }, Partitions.createDefault()),
        isAdditionOnlyRequired = true,
        socialRegistrationProperties = ClientProperties(null, null),
        visualProperties = ContactProperties(
            false, false, "LOGIN_OR_PHONE", false, "", null, null, null, false, false, null,
            AccountListProperties(ShowMode.FULLSCREEN, DefaultBranding, false, false),
            ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo), false,
        ),
        source = "button_login",
    )

    /** The sign-in screen, started as the router starts it, shows the sloth's login page in its slot. */
    /** The sloth page's cancel ends the sign-in screen as cancelled. */
    @Test
    fun slothCancelFinishesTheSignInAsCancelled() {
        val bouncer = startSignIn()

        // The sloth slab is reached through its lazy state, and its result listener is called
        // directly, in place of the page.
        bouncer.component.renderer.slothSlabProvider.lazyState.value.resultListener.onResult(2)
        // Finishing happens on later main-looper work, so the looper is idled until isFinishing
        // turns true or the 30_000 wait runs out.
        idleMainUntil(30_000) { bouncer.isFinishing }

        assertTrue(bouncer.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bouncer).resultCode)
    }

    /** The sign-in page's finish with a web session the service doesn't know ends the sign-in screen with the service's error. */
    @Test
    fun finishPageOfAnUnknownWebSessionEndsWithTheServicesError() {
        val server = StubServer.start()
        try {
            // Only the construction of SdkSignIn is needed here; no account is signed in, so the
            // device stays empty.
            SdkSignIn(server)
            val bouncer = startSignIn()
            val webView = bouncer.component.renderer.slothSlabProvider.lazyState.value.ui.webView
            // The page must have loaded a URL first, because the finish URL reuses that URL's
            // scheme and host.
            idleMainUntil(30_000) { shadowOf(webView).lastLoadedUrl != null }
            // Replaces the loaded URL's path with /am/finish and adds status=ok.
            val finish = Uri.parse(shadowOf(webView).lastLoadedUrl).buildUpon().path("/am/finish").appendQueryParameter("status", "ok").build()
            // A session cookie that the service does not know is set for the finish URL, so the
            // sign-in that follows is refused.
            CookieManager.getInstance().setCookie(finish.toString(), "Session_id=unknown")

            // Hands the navigation to the web view's client directly, as if the page had navigated
            // there.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(finish))
            idleMainUntil(30_000) { bouncer.isFinishing }

            // The result is read through PassportResults, the same parsing a host app would use.
            val result = PassportResults.parseLoginResult(shadowOf(bouncer).resultCode, shadowOf(bouncer).resultIntent)
            val errors = ((result as AuthSdkApiFailedWithException).exception as ErrorsException).errors
            // Exactly one error must come back and it must mention SESSIONID_INVALID; the list is
            // the message shown if the check fails.
            assertTrue(errors.toString(), errors.single().contains("SESSIONID_INVALID"))
            // The failed sign-in must not add any account to the device.
            assertTrue(AccountManager.get(context).accounts.isEmpty())
        } finally {
            server.stop()
        }
    }

    /**
     * With an account stored and the list allowed, the list shows it; a tap on its row signs it in:
     * the sign-in screen ends with its uid, the client token asked of the sign-in stand-in.
     */
    @Test
    fun pickingAnAccountOfTheListSignsItIn() = withStoredAccount { uid, bouncer ->
        bouncer.tapRow()

        idleMainUntil(30_000) { bouncer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bouncer).resultCode)
        assertEquals(uid, Uid2.fromBundle(shadowOf(bouncer).resultIntent.extras!!))
    }

    /** The host naming a stored account signs it in: the sign-in screen ends with its uid. */
    @Test
    fun signInOfANamedStoredAccountEndsWithIt() {
        val server = StubServer.start()
        try {
            // The account is stored with current = false, so only selectedUid in the properties
            // names it to the screen.
            val uid = SdkSignIn(server).signIn(SdkSignIn.STAFF, current = false)
            // The wait condition accepts any state, because the screen may finish before a
            // particular state is shown.
            val bouncer = startSignIn(properties.copy(isAdditionOnlyRequired = false, selectedUid = uid)) { true }

            idleMainUntil(30_000) { bouncer.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(bouncer).resultCode)
            assertEquals(uid, Uid2.fromBundle(shadowOf(bouncer).resultIntent.extras!!))
        } finally {
            server.stop()
        }
    }

    /** An account gone from the device after the list showed it fails its check: the error screen shows why. */
    @Test
    fun pickingAnAccountGoneFromTheDeviceShowsTheErrorScreen() = withStoredAccount { _, bouncer ->
        val accounts = AccountManager.get(context)
        // Every account is removed after the list has shown it but before the tap, so the row
        // refers to an account that is no longer on the device.
        accounts.accounts.forEach { accounts.removeAccountExplicitly(it) }
        bouncer.tapRow()

        // The error text is matched exactly, in the form the error slab shows it.
        fun shown() = bouncer.views().any { it is TextView && it.text == "Error(ChallengeMiddleware, Challenge check failed)" }
        idleMainUntil(30_000) { shown() }
        assertTrue(shown())
        // The error slab's view must be the first child of the screen's root layout.
        assertSame(bouncer.component.renderer.errorSlab.getItemHolder().view, (bouncer.component.ui.binding.view as ViewGroup).getChildAt(0))
        assertTrue(!bouncer.isFinishing)
    }

    /** The sign-in page's relogin of a stored account opens the page's relogin of that account. */
    @Test
    fun reloginOfTheSignInPageOpensTheAccountsRelogin() = withStoredAccount { uid, bouncer ->
        val model = bouncer.viewModel.loginModelComponent.model
        // The Relogin event is emitted into the model's store events from the activity's lifecycle
        // scope, and the model handles it from there.
        bouncer.lifecycleScope.launch { model.storeEvents.emit(Relogin(uid)) }

        // Yields the uid only when the UI state is a SlothState whose variant is the sloth
        // Relogin, and null otherwise; that Relogin differs from the bouncer model's Relogin
        // imported above, so it is written out in full.
        fun relogin() = ((model.state.value.uiState as? SlothState)?.params?.variant as? com.yandex.passport.sloth.data.Relogin)?.uid
        idleMainUntil(30_000) { relogin() != null }
        assertEquals(uid, relogin())
    }

    /**
     * Stores a staff account without making it current, then opens the screen with additions
     * allowed and waits for RoundaboutState before running the body; the server is stopped in
     * finally even when the body fails.
     */
    private fun withStoredAccount(test: (Uid2, BouncerActivity) -> Unit) {
        val server = StubServer.start()
        try {
            val uid = SdkSignIn(server).signIn(SdkSignIn.STAFF, current = false)
            val bouncer = startSignIn(properties.copy(isAdditionOnlyRequired = false)) { it is RoundaboutState }
            test(uid, bouncer)
        } finally {
            server.stop()
        }
    }

    private fun Activity.views(): List<View> {
        // Collects a view and all of its descendants depth-first, each parent before its children;
        // a view that is not a ViewGroup yields only itself.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        // Starting at the decor view covers the whole window, not only the content view.
        return window.decorView.all()
    }

    /** Taps the row of the account the stand-in names "staff". */
    private fun Activity.tapRow() {
        // Fails unless a TextView with the exact text staff shows up within the wait.
        assertTrue(idleMainUntil(30_000) { views().any { it is TextView && it.text == "staff" } })
        val title = views().first { it is TextView && it.text == "staff" }
        // The title itself may have no click listener, so the walk climbs its parents to the
        // nearest view that has one and clicks it; first throws if no ancestor has one.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun startSignIn(
        loginProperties: LoginProperties = properties,
        shown: (BouncerState2?) -> Boolean = { it is SlothState },
    ): BouncerActivity {
        // Registers InternalProvider with Robolectric before any activity is built.
        Robolectric.setupContentProvider(InternalProvider::class.java)
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, RouterIntentFactory.createLoginIntent(context, loginProperties)).setup().get()
        var screen: Intent? = null
        // Robolectric does not launch started activities by itself; the lambda stores the intent
        // the router started for result, so the screen can be built from it below.
        assertTrue(idleMainUntil(30_000) { screen = shadowOf(router).nextStartedActivityForResult?.intent; screen != null })
        val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, screen).setup().get()
        val state = bouncer.viewModel.loginModelComponent.model.state
        // Waits for the caller's condition on the model's UI state; by default that is a
        // SlothState.
        assertTrue(idleMainUntil(30_000) { shown(state.value.uiState) })
        return bouncer
    }
}
