package com.yandex.passport.internal.network.client

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishResult
import com.yandex.passport.internal.network.exception.ApiException
import com.yandex.passport.internal.network.response.AccountWithUserInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import requests.RequestCreator
import time.TimeSpan
import java.io.IOException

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

    /**
     * Signs in the account the (phonish) track was opened for: its master token, user info and a
     * client token for [clientId]. The path is this SDK's choice (the code names none).
     */
    @Throws(IOException::class, JSONException::class, ApiException::class)
    fun authorizeByTrackId(trackId: String?, clientId: String?): AccountWithUserInfo = execute(requestCreator.create { builder ->
        (builder as FormRequestBuilder).run {
            setPath("/1/bundle/oauth/token_by_track_id/")
            addField("track_id", trackId)
            addField("client_id", clientId)
        }
    }) { response ->
        val answer = BackendJson.json.decodeFromString(RegisterPhonishResult.serializer(), readBackendJson(response).toString())
        AccountWithUserInfo(
            MasterToken(answer.masterToken.takeIf { it.isNotEmpty() && it != "-" }),
            answer.userInfo,
            answer.clientToken?.let { ClientToken(it, clientId.orEmpty()) },
        )
    }

    /**
     * Sends the account's properties (its last name, with the caller's analytics parameters) on
     * behalf of its master token. The path is this SDK's choice, after the legacy action's name.
     */
    @Throws(IOException::class, JSONException::class, ApiException::class, PassportCommonException::class)
    fun sendAuthorization(masterToken: String?, lastName: String?, analyticsParams: Map<String, String>) {
        val token = MasterToken(masterToken).getNonNullValue()
        execute(requestCreator.create { builder ->
            (builder as FormRequestBuilder).run {
                setPath("/1/bundle/account/properties/")
                addHeader("Authorization", "OAuth $token")
                addField("lastname", lastName)
                addFields(analyticsParams)
            }
        }, VoidResponseParser)
    }

    /** The user info of the account [token] (an OAuth token) belongs to. */
    @Throws(IOException::class, JSONException::class, ApiException::class)
    fun getUserInfo(token: String): UserInfo = execute(requestCreator.get { builder ->
        builder.setPath("/1/bundle/account/info/")
        builder.addHeader("Authorization", "OAuth $token")
    }) { response ->
        UserInfo.deserialize(readBackendJson(response).toString(), TimeSpan(System.currentTimeMillis()), response.header("ETag"))
    }

    /** Signs the login in with its password for this client and answers with the account's master token. */
    @Throws(IOException::class, JSONException::class, ApiException::class)
    fun obtainMasterToken(login: String, password: String): MasterToken = execute(requestCreator.create { builder ->
        (builder as FormRequestBuilder).run {
            setPath("/1/bundle/mobile/auth/password/")
            addField("login", login)
            addField("password", password)
            addField("client_id", credentials.maskedId)
            addField("client_secret", credentials.maskedSecret)
        }
    }) { response -> MasterToken(readBackendJson(response).getString("x_token")) }

    /**
     * Links the two accounts on the server: the [providerToken]'s account (the phonish one) to the
     * [yandexToken]'s. An error names the token it rejects ("yandex_token.invalid" or
     * "provider_token.invalid"), so the fields carry those names.
     */
    @Throws(IOException::class, JSONException::class, ApiException::class, PassportCommonException::class)
    fun linkAccounts(yandexToken: MasterToken, providerToken: MasterToken) {
        val first = yandexToken.getNonNullValue()
        val second = providerToken.getNonNullValue()
        execute(requestCreator.create { builder ->
            (builder as FormRequestBuilder).run {
                setPath("/1/bundle/account/link/")
                addField("yandex_token", first)
                addField("provider_token", second)
            }
        }, VoidResponseParser)
    }
}

/** The backend client under the name the client chooser's factory uses. */
typealias BackendClient = NetworkClient

/** The backend client under the name the authorization URL provider uses for its settings. */
typealias ClientConfig = NetworkClient
