/*
 * Asks the server whether the stored session token is still accepted. It sends the token to the
 * check-token endpoint and judges it by the response status alone.
 */
package app.calendar.resources

import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig
import app.obroto.LocationProvider as NetworkSecurityManager
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

class AuthTokenChecker(
    private val apiClient: ApiConfig,
    private val httpClient: HttpClient,
    private val authRepository: AuthSessionManager,
    private val networkSecurityManager: NetworkSecurityManager,
) {
    // True when the server answers the token check with the "expired" status
    suspend fun isTokenExpired(): Boolean {
        val checkTokenUrl: String = apiClient.urls.checkToken.toString()
        networkSecurityManager.refreshSecureState()
        // Only status 401 counts as expired, and every other status returns false.
        return httpClient.request {
            url(checkTokenUrl)
            // The token is read from the session state at call time, so each check sends the
            // current value.
            header("Authorization", "OAuth ${authRepository.tokenState.value}")
            method = HttpMethod.Get
        }.status == HttpStatusCode.Unauthorized
    }
}
