package com.yandex.passport.internal.network.client

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.NetworkCallFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import requests.RequestCreator

/**
 * The backend client of one environment: it sends the requests its request creator builds for the
 * environment's host with the process's HTTP client, on behalf of the environment's OAuth client.
 */
class NetworkClient internal constructor(
    val okHttpClient: OkHttpClient,
    val requestCreator: RequestCreator,
    val credentials: ClientCredentials,
    val backendParser: NetworkCallFactory,
    val backendReporter: Any?,
    val analyticsHelper: AnalyticsHelper,
    internal val contextUtils: UiLanguageProvider,
    val applicationDetailsProvider: ApplicationDetailsProvider,
) {
    /** The host application as the requests report it. */
    val appIdentity: ApplicationDetailsProvider get() = applicationDetailsProvider

    /** Sends the request and hands its response to the parser; the response is closed after. */
    fun <T> execute(request: Request, parser: (Response) -> T): T =
        okHttpClient.newCall(request).execute().use { parser(it) }

    /** [execute], as the authorization URL provider calls it. */
    fun <T> executeRequest(request: Request, parser: (Response) -> T): T = execute(request, parser)
}

/** The backend client under the name the client chooser's factory uses. */
typealias BackendClient = NetworkClient

/** The backend client under the name the authorization URL provider uses for its settings. */
typealias ClientConfig = NetworkClient
