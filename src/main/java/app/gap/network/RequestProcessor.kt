package app.gap.network

import Lb.HttpRequestBuilder
import Lb.url
import N4.header
import Nb.HttpResponse
import Nb.HttpStatement
import Qb.HttpMethod
import Qb.HttpStatusCode
import Qb.d_2
import analytics.AnalyticsReporter
import analytics.model.AnalyticsError
import analytics.model.Platform
import app.coroutine.AuthSessionManager
import app.navigation2.DispatchingLambda
import app.obroto.LocationProvider
import app.session.SessionInfo
import coroutines.UserAgentSource
import wb.HttpClient

class RequestProcessor(
    private val client: HttpClient,
    private val tokenStore: AuthSessionManager,
    private val analytics: AnalyticsReporter,
    private val authorizer: LocationProvider,
    private val userAgentSource: UserAgentSource,
) {

    suspend fun sendRequest(url: String, callback: (HttpRequestBuilder) -> Unit): HttpResponse {
        authorizer.prepare()
        // Token is read before the request so the 401 check sees what was actually sent.
        val oAuthHeader = tokenStore.tokenState.getValue()
        val request = HttpRequestBuilder().apply {
            url(url)
            addContentHeaders(url)
            // Callback runs after default headers, so it can override them.
            callback.invoke(this)
            c(HttpMethod.b)
        }
        val response = HttpStatement(request, client).c()
        // Response is returned even on 401; callers still see the status.
        handleUnauthorized(response, url, oAuthHeader)
        return response
    }

    // Reports a 401 response and logs out if a token was sent with the request.
    private suspend fun handleUnauthorized(
        response: HttpResponse,
        url: String,
        oAuthHeader: String
    ) {
        if (response.status == HttpStatusCode.k) {
            analytics.reportEvent(
                "request_failed_by_unauthorized",
                "auth",
                AnalyticsError(null),
                "Запрос в сеть из нативки свалился с 401",
                setOf(Platform.ANDROID, Platform.IOS),
                "url" to url,
            )
            // An empty token means no session to drop; a fixed uid also keeps the session.
            if (oAuthHeader.isNotEmpty() && !tokenStore.hasFixedUid()) {
                tokenStore.logout()
            }
        }
    }

    private suspend fun HttpRequestBuilder.addOAuthHeader(requestUrl: String) {
        val token = tokenStore.tokenState.getValue()
        // An empty token is reported but still sent as "OAuth " with no value.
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

    suspend fun sendRequestWithRequestId(url: String, callback: DispatchingLambda): HttpResponse {
        authorizer.prepare()
        val oAuthHeader = tokenStore.tokenState.getValue()
        val request = HttpRequestBuilder().apply {
            url(url)
            addOAuthHeader(url)
            // Each call gets a new "yta_" id, so retries are never grouped by id.
            header("X-Request-Id", "yta_${SessionInfo.newId()}")
            callback.invoke(this)
            c(HttpMethod.e)
        }
        val response = HttpStatement(request, client).c()
        handleUnauthorized(response, url, oAuthHeader)
        return response
    }

    /**
     * Same headers as sendRequest, only the method differs.
     */
    suspend fun sendRequestWithoutRequestId(url: String, callback: (HttpRequestBuilder) -> Unit): HttpResponse {
        authorizer.prepare()
        val oAuthHeader = tokenStore.tokenState.getValue()
        val request = HttpRequestBuilder().apply {
            url(url)
            addContentHeaders(url)
            callback.invoke(this)
            c(HttpMethod.c)
        }
        val response = HttpStatement(request, client).c()
        handleUnauthorized(response, url, oAuthHeader)
        return response
    }

    private suspend fun HttpRequestBuilder.addContentHeaders(requestUrl: String) {
        addOAuthHeader(requestUrl)
        header("X-Request-Id", "yta_${SessionInfo.newId()}")
        addUserAgent()
        // Content-Type is set last among defaults.
        header("Content-Type", d_2.a)
    }

    private suspend fun HttpRequestBuilder.addUserAgent() {
        header(
            "User-Agent",
            userAgentSource.getUserAgent()
        )
    }
}
