/*
 * Builds and runs authenticated HTTP calls on a shared Ktor client through one GET and two POST
 * entry points. Each entry refreshes the authorizer's state, captures the current token, fills
 * default headers, runs the caller's callback, then fixes the method. Every response then goes
 * through handleUnauthorized, which reports a 401 and may log the session out.
 */
package app.gap.network

import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.obroto.LocationProvider
import coroutines.UserAgentSource
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.UUID
import tracking.AnalyticsError
import tracking.Platform

class RequestProcessor(
    private val client: HttpClient,
    val tokenStore: AuthSessionManager,
    private val analytics: AnalyticsReporter,
    private val authorizer: LocationProvider,
    private val userAgentSource: UserAgentSource,
) {

    suspend fun sendRequest(url: String, callback: HttpRequestBuilder.() -> Any?): HttpResponse {
        authorizer.refreshSecureState()
        // The token is read before sending, and handleUnauthorized uses this value rather than a
        // later one to decide on logout.
        val oAuthHeader = tokenStore.tokenState.value
        val request = HttpRequestBuilder().apply {
            url(url)
            addContentHeaders(url)
            callback.invoke(this)
            // The method is set after the callback, so any method the callback picks is replaced
            // by GET.
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        handleUnauthorized(response, url, oAuthHeader)
        return response
    }

    // Reports a 401 response and logs out if a token was sent with the request.
    private suspend fun handleUnauthorized(
        response: HttpResponse,
        url: String,
        oAuthHeader: String
    ) {
        // Only a 401 status triggers reporting, and any other status returns with no action.
        if (response.status == HttpStatusCode.Unauthorized) {
            analytics.reportEvent(
                "request_failed_by_unauthorized",
                "auth",
                AnalyticsError(null),
                "Запрос в сеть из нативки свалился с 401",
                setOf(Platform.ANDROID, Platform.IOS),
                "url" to url,
            )
            // An empty captured token means the request went out without credentials, so there is
            // no logout, and a store with a fixed uid is never logged out here.
            if (oAuthHeader.isNotEmpty() && !tokenStore.hasFixedUid()) {
                tokenStore.logout()
            }
        }
    }

    private suspend fun HttpRequestBuilder.addOAuthHeader(requestUrl: String) {
        val token = tokenStore.tokenState.value
        // An empty token is only reported; the header is still added as "OAuth " with nothing
        // after it.
        if (token.isEmpty()) {
            analytics.reportEvent(
                "oauth_header_is_empty",
                "auth",
                AnalyticsError(null),
                "При запросе в сеть из нативки подставился пустой OAuth токен",
                setOf(Platform.ANDROID, Platform.IOS),
                "url" to requestUrl,
            )
        }
        header("Authorization", "OAuth $token")
    }

    /**
     * This POST adds only the OAuth and X-Request-Id headers, with no User-Agent or Content-Type,
     * unlike addContentHeaders.
     */
    suspend fun sendRequestWithRequestId(url: String, callback: HttpRequestBuilder.() -> Any?): HttpResponse {
        authorizer.refreshSecureState()
        val oAuthHeader = tokenStore.tokenState.value
        val request = HttpRequestBuilder().apply {
            url(url)
            addOAuthHeader(url)
            // Each call gets a fresh id made of the yta_ prefix plus a random UUID.
            header("X-Request-Id", "yta_${UUID.randomUUID()}")
            callback.invoke(this)
            // The method is set after the callback, so the request always goes out as POST.
            method = HttpMethod.Post
        }
        val response = HttpStatement(request, client).execute()
        handleUnauthorized(response, url, oAuthHeader)
        return response
    }

    /**
     * This POST uses the full header set from addContentHeaders, which includes an X-Request-Id.
     */
    suspend fun sendRequestWithoutRequestId(url: String, callback: HttpRequestBuilder.() -> Any?): HttpResponse {
        authorizer.refreshSecureState()
        val oAuthHeader = tokenStore.tokenState.value
        val request = HttpRequestBuilder().apply {
            url(url)
            addContentHeaders(url)
            callback.invoke(this)
            method = HttpMethod.Post
        }
        val response = HttpStatement(request, client).execute()
        handleUnauthorized(response, url, oAuthHeader)
        return response
    }

    /**
     * Used by sendRequest and sendRequestWithoutRequestId, it adds OAuth, a fresh X-Request-Id,
     * User-Agent and a JSON Content-Type, in that order.
     */
    private suspend fun HttpRequestBuilder.addContentHeaders(requestUrl: String) {
        addOAuthHeader(requestUrl)
        header("X-Request-Id", "yta_${UUID.randomUUID()}")
        addUserAgent()
        header("Content-Type", ContentType.Application.Json)
    }

    private suspend fun HttpRequestBuilder.addUserAgent() {
        header(
            "User-Agent",
            userAgentSource.getUserAgent()
        )
    }
}
