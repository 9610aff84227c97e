package com.yandex.passport.internal.account

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.client.NetworkClient
import com.yandex.passport.internal.network.response.ResponseType
import org.json.JSONArray
import org.json.JSONObject

/** The backend's answer to the start of a sign-in: the track it opened and the ways the login may sign in. */
internal class AuthorizationStartResult(
    val isSuccess: Boolean,
    val trackId: String?,
    val authMethods: List<ResponseType>,
    val errors: List<String>?,
)

/**
 * Starts the sign-in of [login] for the client [credentials] (in [language]): the backend opens a
 * track and names the ways the login may sign in. The flags ask for registration instead and for a
 * phonish account; the optional values are the track to continue, a preferred sign-in way and a
 * payload for the backend, each sent only when given. The path is this SDK's choice (the code
 * names none).
 */
internal fun NetworkClient.startAuthorization(
    login: String,
    forceRegister: Boolean,
    isPhonishAllowed: Boolean,
    credentials: ClientCredentials,
    language: String,
    trackId: String?,
    preferredAuthMethod: String?,
    payload: String?,
): AuthorizationStartResult = execute(requestCreator.create { builder ->
    (builder as FormRequestBuilder).run {
        setPath("/1/bundle/mobile/start/")
        addField("login", login)
        addField("force_register", forceRegister.toString())
        addField("is_phonish_allowed", isPhonishAllowed.toString())
        addField("client_id", credentials.maskedId)
        addField("client_secret", credentials.maskedSecret)
        addField("language", language)
        addField("track_id", trackId)
        addField("preferred_auth_method", preferredAuthMethod)
        addField("payload", payload)
    }
}) { response ->
    val json = JSONObject(response.body?.string().orEmpty())
    AuthorizationStartResult(
        isSuccess = json.optString("status") == "ok",
        trackId = json.optString("track_id").takeIf { json.has("track_id") },
        authMethods = ResponseType.fromNames(json.optJSONArray("auth_methods").strings()),
        errors = json.optJSONArray("errors")?.strings(),
    )
}

private fun JSONArray?.strings(): List<String> = if (this == null) emptyList() else List(length()) { getString(it) }
