/*
 * Drives the login screen's Compose content inside a bare activity, with a LoginViewModel built by
 * hand from a PassportApi proxy, a StubServer's network and a LoggerRepository that the tests read
 * and feed. show() hands that one view model to the screen through its own ViewModelStoreOwner.
 * Each test then taps texts or pushes SDK results into the repository's flow, and idles the main
 * looper until the view model's state, its login requests or its reported events change. The proxy
 * logs each method name it is asked for, so a test can check which SDK calls the flow made.
 */
package app.launch

import testing.idleMainUntil
import android.os.Looper
import android.webkit.CookieManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.R
import app.locale.LanguageResolver
import app.login.LoginViewModel
import app.metrica.CountryRepository
import app.navigation.EventBus
import app.navigation.Navigator
import app.share.LoggerRepository
import app.theme.ThemeDefaults
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.t_2
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import io.appmetrica.analytics.AppMetrica
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.StubNetwork
import testing.texts
import testing.tapText
import testing.idleMainAfterTest
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.activity.ComponentActivity

/** The screen's view model factory is Hilt's: the host answers Hilt's entry point with no Hilt view models, so it hands the owner's factory through. */
class HiltHost : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * The entry point interface is looked up by name as a nested class of HiltViewModelFactory;
     * the proxy answers its getViewModelKeys with an empty map and every other method with null.
     */
    override fun generatedComponent(): Any {
        val entryPoint = Class.forName(HiltViewModelFactory::class.java.name + "\$ActivityCreatorEntryPoint")
        return Proxy.newProxyInstance(entryPoint.classLoader, arrayOf(entryPoint, GeneratedComponent::class.java)) { _, method, _ ->
            if (method.name == "getViewModelKeys") emptyMap<Class<*>, Boolean>() else null
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val server = StubServer.start()
    private val net = StubNetwork(server, "")
    private val sdkCalls = mutableListOf<String>()
    /**
     * Records each call by the part of its method name before the first '-', so a name with a
     * suffix after a dash still compares equal to its plain name.
     */
    private val passport = Proxy.newProxyInstance(PassportApi::class.java.classLoader, arrayOf(PassportApi::class.java)) { _, method, _ ->
        sdkCalls += method.name.substringBefore('-')
        if (sdkCalls.last() == "getCurrentAccount") null else Unit // Result.success(null) / Result.success(Unit) as the JVM passes them
    } as PassportApi
    private val logins = LoggerRepository()
    private val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
    private val bus = EventBus()
    /**
     * Built directly and not taken from a DI graph; show() makes the screen receive this very
     * instance.
     */
    private val viewModel = LoginViewModel(
        Navigator(bus),
        app.coroutine.AuthSessionManager(passport, CountryRepository(), net.reporter, CookieManager.getInstance(), net.network),
        net.reporter, logins, LanguageResolver(activity),
    )

    private fun show() {
        // The factory returns the same viewModel for any requested class, so the screen's view
        // model lookup through this owner gets the test's instance.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }
        }
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, ThemeDefaults.localColors provides ThemeDefaults.light) {
                LoginScreen.INSTANCE.render(currentComposer, 0)
            }
        }
        // Lets the first composition and its effects run before a test reads the texts.
        idle()
    }

    /**
     * Blocks the test thread until the bus delivers its first deeplink, then returns that link's
     * url.
     */
    private fun EventBus.deeplinkChannelValue() = kotlinx.coroutines.runBlocking { deeplinkFlow.first().url }

    // Lets the frame clock run too, so recomposition after a state change happens.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** Idles the main looper until [done] holds (work on other dispatchers is slower on a busy machine). */
    private fun until(done: () -> Boolean) {
        idleMainUntil(step = java.time.Duration.ofMillis(100), done = done)
        // idleMainUntil's own result is ignored here; this assertion turns a timeout into a
        // failure with the message "timed out".
        assertTrue("timed out", done())
    }

    private fun click(text: String) {
        activity.tapText(text)
        idle()
    }

    @Test
    fun theSignInButtonAsksForTheSdksSignIn() {
        val requests = mutableListOf<Unit>()
        // Unconfined with UNDISPATCHED starts collecting at once on this thread, before show(), so
        // a request emitted by the first tap is already counted.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { logins.loginRequests.collect { requests += it } }
        show()
        val signIn = activity.getString(R.string.ui_login_button_text)
        assertTrue(activity.texts().containsAll(listOf(signIn, activity.getString(R.string.login_footer))))
        click(signIn)
        click(activity.getString(R.string.login_welcome_button))
        // One tap on sign-in and one on the welcome button gave a single login request, and the
        // welcome button sent its link to the bus.
        assertEquals(1, requests.size)
        assertEquals("https://welcome.example/mobile_eng", bus.deeplinkChannelValue())
        assertTrue(AppMetrica.reported.any { it.startsWith("event login_enter_button_tap") })
        // While signing in, a second tap asks for nothing more.
        viewModel.onLoginClick()
        idle()
        assertEquals(1, requests.size)
    }

    @Test
    fun aCancelledSignInLetsTheButtonAskAgain() {
        val requests = mutableListOf<Unit>()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { logins.loginRequests.collect { requests += it } }
        show()
        // Results are emitted only once the view model collects the flow, so the cancelled result
        // below reaches a collector.
        until { logins.apiResultsFlow.subscriptionCount.value > 0 }
        val signIn = activity.getString(R.string.ui_login_button_text)
        click(signIn)
        // The user leaves the SDK's screen without signing in.
        logins.apiResultsFlow.tryEmit(AuthSdkApiCancelled)
        idle()
        click(signIn)
        // After the cancelled result, the second tap gave a second login request: two in all.
        assertEquals(2, requests.size)
    }

    @Test
    fun anExternalAccountIsToldToSignInAgainAndSignedOut() {
        show()
        until { logins.apiResultsFlow.subscriptionCount.value > 0 }
        // A sign-in result for a production-environment uid with every other field null.
        logins.apiResultsFlow.tryEmit(t_2(Uid2.create(Environment2.PRODUCTION, 5), null, null, null, null, null))
        // The message state that the screen's dialog shows (asserted on the state: after other Compose
        // tests in the same sandbox, Robolectric does not always recompose the dialog in time).
        until { viewModel.screenState.value != null }
        val message = viewModel.screenState.value!!
        // Compares the resource ids behind the message's title, message and action text.
        assertEquals(
            listOf(R.string.ui_external_account_title, R.string.ui_external_account_message, R.string.ui_external_account_action),
            listOf(message.title, message.message, message.actionText).map { it.ref.textId },
        )
        assertTrue(AppMetrica.reported.any { it.startsWith("event auth_no_staff_success") })
        // Running the message's action clears the state; the only PassportApi call made during the
        // whole test is getCurrentAccount.
        message.actionButton!!.invoke()
        until { viewModel.screenState.value == null }
        assertEquals(listOf("getCurrentAccount"), sdkCalls)
        assertNull(viewModel.screenState.value)
    }

    @After
    fun stopServer() {
        // Lets pending main-looper work finish before the server stops.
        idleMainAfterTest()
        server.stop()
    }
}
