/*
 * Wraps links in a passport authorization URL and keeps the signed-in account's uid and token as
 * observable state. getAuthorizationUrl, fetchAndStoreToken and updateAccount read from
 * passportApi and report failures through reporter, while uidState and tokenState are the shared
 * state they write. logout clears both, signs the account out of passportApi and wipes WebView
 * cookies, and getAuthorizationUrl calls it when passport reports no master token or no account.
 * hasAccount and hasFixedUid only read uidState, so they reflect whatever the last fetch, update
 * or logout left there.
 */
package app.coroutine

import android.net.Uri
import android.webkit.CookieManager
import analytics.AnalyticsReporter
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform
import app.metrica.CountryRepository
import app.obroto.LocationProvider
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.entities.Uid2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuthSessionManager(
    private val passportApi: PassportApi,
    private val timerService: CountryRepository,
    private val reporter: AnalyticsReporter,
    private val cookieManager: CookieManager,
    private val networkSecurityManager: LocationProvider
) {
    /**
     * Null means no known account; uidPresenceState below is its read-only view.
     */
    private val uidState = MutableStateFlow<Long?>(null)
    val uidPresenceState: StateFlow<Long?> = uidState

    /**
     * An empty string stands for no token, as written by fetchAndStoreToken, updateAccount and
     * logout.
     */
    val tokenState = MutableStateFlow("")

    suspend fun getAuthorizationUrl(uri: Uri): String? {
        networkSecurityManager.refreshSecureState()
        val urlString = uri.toString()
        // The input comes back unchanged when there is no host, fewer than two labels, or an
        // unmatched domain; only matching hosts are wrapped.
        val host = uri.host ?: return urlString

        val parts = host.split('.')
        if (parts.size < 2) return urlString

        // This is the second-to-last label, e.g. host "mail.example.com" gives "example", and
        // parts.last() below gives tld "com".
        val domain = parts[parts.size - 2]
        val isYandexDomain = domain == "yandex" || domain == "yandex-team" || uri.host == "nda.ya.ru"

        if (!isYandexDomain) return urlString

        // The timer starts before and stops after the passport call, and the interval is reported
        // on success or failure alike, since also runs on the Result either way.
        val authUrlResult = timerService.startTimer("getAuthorizationUrl").let {
            passportApi.getAuthorizationUrl {
                // Null uid when no account is known yet.
                uid = uidState.value
                returnUrl = urlString
                tld = parts.last()
            }.also {
                val interval = timerService.stopTimer("getAuthorizationUrl").toString()
                reporter.reportEvent(
                    event = "time_interval_for_wrap_url",
                    component = "browser",
                    source = AnalyticsSource,
                    message = "Время оборачивания url в паспорте",
                    platforms = setOf(Platform.ANDROID, Platform.IOS),
                    "intervalInMiliseconds" to interval
                )
            }
        }

        authUrlResult.exceptionOrNull()?.let { exception ->
            reporter.reportEvent(
                event = "passport_get_authorization_url_failed",
                component = "auth",
                source = AnalyticsError(exception),
                message = "Ошибка оборачивания URL в паспорт",
                platforms = setOf(Platform.ANDROID, Platform.IOS),
                "url" to urlString
            )

            // Only these two failures clear the session; other errors just make the method return
            // null.
            when (exception) {
                is NoMasterTokenException,
                is AccountNotFoundException -> {
                    logout()
                }
            }
        }

        // Null on any failure, so callers get a wrapped URL, the original string for unmatched
        // hosts, or null.
        return authUrlResult.getOrNull()
    }

    suspend fun getCurrentAccount(): PassportAccount? {
        return passportApi.getCurrentAccount().getOrNull()
    }

    /**
     * Local part of the default email, e.g. "ann@host" gives "ann"; empty when there is no account
     * or no email.
     */
    suspend fun getAccountName(): String {
        return getCurrentAccount()?.let { account ->
            account.nativeDefaultEmail
                ?.split("@")
                ?.get(0)
        } ?: ""
    }

    suspend fun fetchAndStoreToken() {
        val account = getCurrentAccount() ?: return
        val uid = account.uid
        // The uid is stored before the token request, so it stays set even if that request fails.
        uidState.value = uid.value

        val tokenResult = passportApi.getToken(uid)
        tokenResult.exceptionOrNull()?.let { exception ->
            reporter.reportEvent(
                event = "passport_get_token_without_token",
                component = "auth",
                source = AnalyticsError(exception),
                message = "При попытке получения токена, не улалось его получить для текущего аккаунта",
                platforms = setOf(Platform.ANDROID)
            )
        }

        val token = tokenResult.getOrNull()
        // A failed token request leaves tokenState empty rather than keeping an old token.
        tokenState.value = token?.value ?: ""
    }

    fun hasAccount(): Boolean {
        return uidPresenceState.value != null
    }

    // True when the current uid is one particular hard-coded account
    fun hasFixedUid(): Boolean {
        return uidState.value == 1906442606L
    }

    /**
     * Local state is cleared first, so observers see a signed-out state before the passport and
     * cookie calls run.
     */
    suspend fun logout() {
        uidState.value = null
        tokenState.value = ""
        getCurrentAccount()?.let { account ->
            passportApi.logout(account.uid)
        }
        // All cookies are removed, not only passport ones; flush persists the removal.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    suspend fun updateAccount(uid: Uid2) {
        // If the account can't be read back or the token request fails, the method returns early
        // and leaves uidState and tokenState untouched.
        passportApi.setCurrentAccount(uid)
        getCurrentAccount() ?: run {
            reporter.reportEvent(
                event = "passport_update_account_without_account",
                component = "auth",
                source = AnalyticsError(null),
                message = "После того, как засетили аккаунт в паспорт не удалось получить его из паспорта",
                platforms = setOf(Platform.ANDROID)
            )
            return
        }

        val tokenResult = passportApi.getToken(uid)
        tokenResult.exceptionOrNull()?.let { exception ->
            reporter.reportEvent(
                event = "passport_update_account_without_token",
                component = "auth",
                source = AnalyticsError(exception),
                message = "После того, как засетили аккаунт в паспорт не удалось получить его токен",
                platforms = setOf(Platform.ANDROID)
            )
            return
        }
        // getOrThrow cannot throw here because the failure case returned above; unlike
        // fetchAndStoreToken, the uid is set only after the token.
        tokenState.value = tokenResult.getOrThrow().value
        uidState.value = uid.value
    }
}
