package com.yandex.passport.internal.ui.sloth

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.R
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothJsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import slothresults.SlothResult
import slothresults.SlothResultCode
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil
import testing.navigation

/**
 * The standalone web screen as the SDK's contract (AutoLoginContract case 8) opens it: its web view
 * shows the session's page with the engine's JS interface; the page's navigation to the finish page
 * signs in the web session it left (its Session_id cookie, known to the stand-in) and ends the
 * screen with that account.
 */
@RunWith(RobolectricTestRunner::class)
class StandaloneSlothActivityTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun finishPageEndsTheScreenWithTheWebSessionsAccount() {
        val signIn = SdkSignIn(server)
        val uid = SdkSignIn.STAFF
        signIn.stub.logins[uid.value] = "staff"
        signIn.stub.sessions["web-session"] = uid.value
        val (activity, webView) = open()

        val finish = Uri.parse(shadowOf(webView).lastLoadedUrl).buildUpon().path("/am/finish").appendQueryParameter("status", "ok").build()
        CookieManager.getInstance().setCookie(finish.toString(), "Session_id=web-session")
        val taken = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(finish))
        idleMainUntil(30_000) { activity.isFinishing }

        assertTrue(taken)
        val result = AutoLoginContract(8).parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) as SlothResult
        assertEquals(SlothResultCode.OK, result.code)
        assertEquals(uid, Uid2.extractFromBundle(result.data!!.extras!!))
    }

    /** The session's own pages load; a page elsewhere or over plain http does not; a cancelled finish closes the screen. */
    @Test
    fun foreignPagesAreBlockedAndACancelledFinishClosesTheScreen() {
        SdkSignIn(server)
        val (activity, webView) = open()
        val client = shadowOf(webView).webViewClient
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)

        assertFalse(client.shouldOverrideUrlLoading(webView, navigation(page.buildUpon().appendPath("security").build())))
        assertTrue(client.shouldOverrideUrlLoading(webView, navigation(page.buildUpon().scheme("http").build())))
        assertTrue(client.shouldOverrideUrlLoading(webView, navigation(Uri.parse("https://elsewhere.example/am"))))
        assertFalse(activity.isFinishing)

        assertTrue(client.shouldOverrideUrlLoading(webView, navigation(page.buildUpon().path("/am/finish").appendQueryParameter("status", "cancel").build())))
        idleMainUntil(30_000) { activity.isFinishing }
        assertEquals(SlothResultCode.CANCELED, (AutoLoginContract(8).parseResult(shadowOf(activity).resultCode, null) as SlothResult).code)
    }

    /** A command the page sends through the screen's JS interface reaches its performer and is answered on the page. */
    @Test
    fun pageCommandIsPerformedAndAnswered() {
        SdkSignIn(server)
        val (activity, webView) = open()
        val page = shadowOf(webView).getJavascriptInterface(SlothJsApi.JS_INTERFACE_NAME) as SlothJsApi.WebAmJsInterface

        page.request("""{"version":1,"message":"ChooseAccount","requestId":"4","data":null}""")
        idleMainUntil(30_000) { activity.isFinishing && shadowOf(webView).lastEvaluatedJavascript != null }

        assertEquals("""window.postMessage({"requestId":"4","result":{"status":"ok"}}, '*')""", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(SlothResultCode(666, 1), (AutoLoginContract(8).parseResult(shadowOf(activity).resultCode, null) as SlothResult).code)
    }

    /**
     * Commands the host answers: the phone-number hint, with no Play services on the device, is
     * answered with its error (the screen's commands keep running), the EULA strings with the host's.
     */
    @Test
    fun hostCommandsAreAnsweredWithTheHostsData() {
        SdkSignIn(server)
        val (_, webView) = open()
        val page = shadowOf(webView).getJavascriptInterface(SlothJsApi.JS_INTERFACE_NAME) as SlothJsApi.WebAmJsInterface
        fun reply(id: String) = shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.contains("\"requestId\":\"$id\"") }

        page.request("""{"version":1,"message":"RequestPhoneNumberHint","requestId":"5","data":null}""")
        idleMainUntil(30_000) { reply("5") != null }
        assertEquals("""window.postMessage({"requestId":"5","error":"phone_hint_not_available"}, '*')""", reply("5"))

        page.request("""{"version":1,"message":"GetCustomEulaStrings","requestId":"6","data":"{}"}""")
        idleMainUntil(30_000) { reply("6") != null }
        assertTrue(reply("6")!!.contains(""""user_agreement_url":"https:\/\/passport.portal.example\/legal\/eula""""))
    }

    /** A page the server does not have shows the not-found text on the placeholder; its retry loads the session's page again. */
    @Test
    fun pageNotFoundShowsItsTextAndItsRetryLoadsTheSessionsPage() {
        SdkSignIn(server)
        val (activity, webView) = open()
        val page = shadowOf(webView).lastLoadedUrl
        val missing = Uri.parse(page).buildUpon().appendPath("missing").build()
        webView.loadUrl(missing.toString())
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, navigation(missing), WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null))
        val placeholder = activity.component.ui.presenter.value.ui.presenter
        assertEquals(activity.getString(R.string.passport_webview_404_error_text), placeholder.message.text.toString())

        placeholder.retryButton.performClick()
        assertTrue(idleMainUntil(30_000) { shadowOf(webView).lastLoadedUrl == page })
    }

    /** Opens the screen as the contract does and waits for its web view to load the session's page (the account pages). */
    private fun open(): Pair<StandaloneSlothActivity, WebView> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = AutoLoginContract(8).createIntent(context, SlothParams("standalone", AccountEnvironment.TEAM_PRODUCTION, null, null))
        val activity = Robolectric.buildActivity(StandaloneSlothActivity::class.java, intent).setup().get()
        val webView = activity.component.ui.presenter.value.ui.webView
        assertTrue(idleMainUntil { shadowOf(webView).lastLoadedUrl != null })
        assertEquals(PassportDi.getPassportProcessGlobalComponent().getUrlDispatcher().getAmUrl(Environment2.TEAM_PRODUCTION, null), shadowOf(webView).lastLoadedUrl)
        return activity to webView
    }

}
