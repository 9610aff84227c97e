/*
 * Drives SmsCodeVerificationInteraction against a stub server. authorize passes the track to
 * PhonishLoginHelper, which registers the phonish account through RegisterPhonishUseCase and loads
 * it with the core's account loader. On success, the callback hands the result and track to
 * DomikRouter.finishAuthorize, which posts a DomikRequest into the shared DomikViewModel. On
 * failure, the interaction's dialogHelper is set to a DomikError and loading is turned off. Each
 * test idles the main looper before reading any of these values.
 */
package com.yandex.passport.internal.interaction

import android.os.Looper
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.DefaultBranding
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.api.ShowMode
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.network.backend.requests.ClockedResponseParser
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest
import com.yandex.passport.internal.network.backend.requests.RequestFactory
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.properties.ClientProperties
import com.yandex.passport.internal.properties.ContactProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.report.reporters.PhonishReporter
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikErrors
import com.yandex.passport.internal.ui.domik.DomikRequest
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikViewModel
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SignInStub
import stubs.server.StubServer

/** The SMS screen's sign-in (SmsViewModel's interaction): a phonish track signs its account in and the flow finishes with it. */
@RunWith(RobolectricTestRunner::class)
class SmsSignInJobTest {
    private val server = StubServer.start()
    /**
     * The stub maps the track id "session-7" to uid 7. Any other track id gets the service's
     * error, which the second test relies on.
     */
    private val signIn = SignInStub.install(server).apply { phonishTracks["session-7"] = 7L }
    private val core = SdkCore(server)
    private val environment = Environment2.TEAM_PRODUCTION
    /**
     * Only TEAM_PRODUCTION gets credentials. Their client id "id" is what the expected client
     * token is derived from.
     */
    private val passport = PassportProperties2(core.context.packageName, "1.0", mapOf(environment to Credentials3("id", "secret")))
    /**
     * The registration request goes through the core's call, requests and query objects, so it
     * reaches the stub server. Its response is parsed with a clock.
     */
    private val helper = PhonishLoginHelper(
        core.clientChooser(), passport, core.accountLoader(passport),
        RegisterPhonishUseCase(
            core.dispatchers,
            FactoryBackendRequest(core.dispatchers, core.call, core.networkReporter, ClockedResponseParser(Clock2()), RequestFactory(core.requests, core.query)),
        ),
    )
    /**
     * The filter's environment is TEAM_PRODUCTION, matching the credentials above. The visual
     * properties are positional constructor arguments.
     */
    private val properties = LoginProperties(
        applicationPackageName = core.context.packageName,
        filter = AccountBundle(environment, null, FlagSet(0).apply { setFlag(AccountType.PORTAL, true) }, Partitions.createDefault()),
        socialRegistrationProperties = ClientProperties(null, null),
        visualProperties = ContactProperties(
            false, false, "LOGIN_OR_PHONE", false, "", null, null, null, false, false, null,
            AccountListProperties(ShowMode.FULLSCREEN, DefaultBranding, false, false),
            ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo), false,
        ),
    )
    /**
     * common is shared: the router writes the finished flow's result into its authResultEvent,
     * which the tests read.
     */
    private val common = DomikViewModel()
    private val router = DomikRouter(
        common, FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0))), properties,
        WebAmAnalytics(AnalyticsTrackerWrapper(core.analytics)), core.eventReporter, PhonishReporter(core.reporter, core.feature),
    )
    /**
     * The trailing lambda is the interaction's success path, passing each result and its track to
     * the router.
     */
    private val interaction = SmsCodeVerificationInteraction(helper, DomikErrors()) { result, track -> router.finishAuthorize(result, track) }

    @After
    fun stop() = server.stop()

    /**
     * Each track carries the same properties and a fixed phone number, so only the track id varies
     * between tests.
     */
    private fun track(trackId: String) = AuthTrack(properties, trackId = trackId, phoneNumber = "+70000000007")

    @Test
    fun aPhonishTrackSignsTheAccountInAndFinishesTheFlow() {
        interaction.authorize(track("session-7"))
        // The interaction's results arrive through the main looper, so they are read only after it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()

        val result = common.authResultEvent.value as DomikRequest
        val stored = core.retriever.fetchAccount().getAccountByUid(result.masterAccount.uid)!!
        // The stored master token maps back to uid 7 in the stub, which ties the saved account to
        // the "session-7" track.
        assertEquals(7L, signIn.masterTokens[stored.masterToken.value])
        // The expected client token is the stub's value for uid 7 and client id "id".
        assertEquals(SignInStub.clientToken(7L, "id"), result.clientToken!!.value)
        // A successful sign-in leaves no dialog set.
        assertNull(interaction.dialogHelper.value)
    }

    @Test
    fun anUnknownTrackShowsTheServicesErrorAndDoesNotFinish() {
        interaction.authorize(track("session-unknown"))
        shadowOf(Looper.getMainLooper()).idle()

        // The service's error code reaches the dialog unchanged.
        assertEquals("track.not_found", (interaction.dialogHelper.value as DomikError).errorCode)
        assertNull(common.authResultEvent.value)
        // Loading is reset to false after the failure, so the screen is not left in a loading
        // state.
        assertEquals(false, interaction.loadingState.value)
    }
}
