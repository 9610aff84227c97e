package app.notifications

import app.R
import com.huawei.hms.aaid.HmsInstanceId
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.messaging.HuaweiPushService
import stubs.server.XivaStub
import testing.SdkSignIn
import testing.dialogTexts
import testing.idleMainUntil
import testing.latestDialogNodes
import testing.layOutCompose
import testing.signedInStart
import testing.tapTab
import testing.tapText
import testing.texts
import testing.AppStart

/**
 * The push subscription from a signed-in start: a new push token that the push service hands the app
 * is subscribed for the signed-in user at the push service, and the debug menu's Tokens page shows the
 * user id and the device's token; the SDK subscribed the user at the sign-in service with that token, and a logout
 * from the Settings tab removes that subscription. The start-up builds the subscriber with the production hosts before
 * a test runs, so the test plays the network's part: the graph's client sends the intranet host's
 * calls to the stand-in.
 */
@Config(qualifiers = "w411dp-h1400dp")
class PushSubscriptionStartTest : AppStart() {
    private val xiva = XivaStub.install(server)

    @Test
    fun aNewPushTokenIsSubscribedAndTheTokensPageShowsTheUsersToken() {
        val stand = Url(server.url())
        GlobalContext.get().get<HttpClient>().plugin(HttpSend).intercept { request ->
            if (request.url.host == "corp.example") {
                request.url.protocol = URLProtocol.HTTP
                request.url.host = stand.host
                request.url.port = stand.port
            }
            execute(request)
        }
        val sdk = SdkSignIn(server)
        val activity = signedInStart(server = server, sdk = sdk).get()
        // The push service hands the app a new token, as the system delivers it to the manifest's service.
        Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("token-2")
        val uid = SdkSignIn.STAFF.value.toString()
        assertTrue(idleMainUntil(30_000) { xiva.subscriptions.any { it["push_token"] == "token-2" } })
        val fields = xiva.subscriptions.last { it["push_token"] == "token-2" }
        assertEquals(listOf("hms", uid), listOf(fields["platform"], fields["user"]))

        val version = "App version 2.14.0"
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); version in activity.texts() })
        repeat(7) { activity.tapText(version) }
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Tokens" in activity.texts() })
        activity.tapText("Tokens")
        // A new collector of the token asks the push service again.
        val token = HmsInstanceId.getInstance(activity).getToken(null, "HCM")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); token in activity.texts() }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf(uid, token)))

        // The SDK subscribed the signed-in account with that token at the sign-in service; a logout from the
        // Settings tab's dialog removes the subscription there.
        assertTrue(idleMainUntil(30_000) { sdk.stub.pushSubscriptions[SdkSignIn.STAFF.value] == token })
        val logout = activity.getString(R.string.ui_logout_label)
        activity.tapTab(R.string.main_tab_settings) { logout in texts() }
        activity.tapText(logout)
        val ok = activity.getString(android.R.string.ok)
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { ok in dialogTexts() })
        latestDialogNodes().tapText(ok)
        assertTrue(idleMainUntil(30_000) { SdkSignIn.STAFF.value !in sdk.stub.pushSubscriptions })
    }
}
