package testing

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.provider.InternalProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import stubs.server.SignInStub
import stubs.server.StubServer

/**
 * Signs an account in through the SDK itself, against the sign-in stand-in on [server]: the SDK's
 * provider (InternalProvider, with its process component) at its authority, the SDK's host flags
 * (its "experiments" preferences) pointing at the stub, the team client the component sends
 * registered with the stub as the component holds it, and the account signed in with its password
 * by the component's login controller (the stub issues its master token; the SDK stores it) and
 * made current through the API. The app then gets [SignInStub.clientToken] for the account, which
 * the server's token check knows as the account's login.
 */
class SdkSignIn(private val server: StubServer) {
    val stub: SignInStub = SignInStub.install(server)

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The component is process-wide; a test JVM runs several tests: each gets the one its provider builds.
        PassportDi::class.java.getDeclaredField("component").apply { isAccessible = true }.set(PassportDi, null)
        Robolectric.setupContentProvider(InternalProvider::class.java, ApiService.authority(app.packageName))
        app.getSharedPreferences("experiments", Context.MODE_PRIVATE).edit()
            .putString("default_proxy_host", server.url()).putString("default_oauth_host", server.url()).commit()
        val credentials = PassportDi.getPassportProcessGlobalComponent().getProperties().getCredentials(Environment2.TEAM_PRODUCTION)!!
        stub.clients[credentials.maskedId] = credentials.maskedSecret
    }

    /** Signs [uid] in ([login], its password known to the stub; its email at corp.example) and, if [current], makes it the SDK's current account. */
    fun signIn(uid: Uid2, login: String = "staff", current: Boolean = true): Uid2 {
        stub.logins[uid.value] = login
        stub.passwords[uid.value] = "password"
        stub.emails[uid.value] = "$login@corp.example"
        server.tokens[SignInStub.clientToken(uid.value, clientId)] = login
        val component = PassportDi.getPassportProcessGlobalComponent()
        val account = runBlocking {
            component.getLoginController().login(AccountDetails(uid.environment, login, "password", null), AnalyticsFromValue.DEFAULT)
        }
        if (current) runBlocking { PassportApiImpl(component.getApplicationContext()).setCurrentAccount(account.uid).getOrThrow() }
        return account.uid
    }

    /**
     * Leaves [uid]'s web session ([login]) known to the stub under the returned Session_id cookie's value, as the sign-in
     * page would, and the client of [uid]'s environment registered with the stub.
     */
    fun webSession(uid: Uid2, login: String = "staff"): String {
        stub.logins[uid.value] = login
        stub.sessions["web-session"] = uid.value
        val client = PassportDi.getPassportProcessGlobalComponent().getProperties().getCredentials(uid.environment)!!
        stub.clients[client.maskedId] = client.maskedSecret
        server.tokens[SignInStub.clientToken(uid.value, client.maskedId)] = login
        return "web-session"
    }

    companion object {
        /** The account the start tests sign in with. */
        val STAFF: Uid2 = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001)

        /** The team client the SDK's component asks tokens for (the client id of [SignInStub.clientToken]). */
        val clientId: String get() = PassportDi.getPassportProcessGlobalComponent().getProperties().getCredentials(Environment2.TEAM_PRODUCTION)!!.maskedId
    }
}
