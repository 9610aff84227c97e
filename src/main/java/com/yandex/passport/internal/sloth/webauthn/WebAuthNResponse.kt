package com.yandex.passport.internal.sloth.webauthn

import org.json.JSONObject

/**
 * What the WebAuthN client answers a sign-in or registration with: the client's uid, whether it is
 * a credential or an error, and the JSON the page gets for a credential.
 */
class WebAuthNResponse(
    val clientUid: String?,
    private val kind: Kind,
    private val json: JSONObject,
) {
    enum class Kind { CREDENTIAL, ERROR }

    fun kind(): Kind = kind

    fun toJson(): JSONObject = json
}
