/*
 * Fills a FormRequestBuilder with one of two form requests, picked by the variant each secondary
 * constructor fixes. invoke casts its argument, so any other builder type throws
 * ClassCastException. The same four slots feed different form names in each variant.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

/**
 * Builds either the external password auth request or the magic link commit request.
 * For the magic link commit the slots hold the access token, track id, language and secret.
 */
internal class PasswordAuthRequest private constructor(
    private val variant: Int,
    private val clientId: String,
    private val clientSecret: String,
    private val password: String,
    private val email: String,
    private val params: Map<String, String>?
) : Lambda<Unit>(1), (Any) -> Unit {

    constructor(clientId: String, clientSecret: String, password: String, email: String, params: Map<String, String>?) :
        this(0, clientId, clientSecret, password, email, params)

    /**
     * Note the order: params comes second here but last in the other constructor.
     */
    constructor(accessToken: String, params: Map<String, String>?, trackId: String, language: String, secret: String) :
        this(1, accessToken, trackId, language, secret, params)

    override operator fun invoke(builder: Any) {
        when (variant) {
            0 -> {
                with(builder as FormRequestBuilder) {
                    setPath("/1/external_auth_by_password")
                    addField("client_id", clientId)
                    addField("client_secret", clientSecret)
                    addField("password", password)
                    addField("email", email)

                    // The extra params follow the fixed fields here but precede them in the magic
                    // link variant.
                    addFields(params)
                }
            }
            else -> {
                with(builder as FormRequestBuilder) {
                    setPath("/1/bundle/auth/password/multi_step/magic_link/commit/")
                    // The access token is sent only as a header, so token "abc" yields "OAuth abc"
                    // and never appears among the form fields.
                    requestBuilder.header("Ya-Consumer-Authorization", "OAuth $clientId")
                    addFields(params)
                    addField("track_id", clientSecret)
                    addField("language", password)
                    addField("secret", email)
                }
            }
        }
    }
}
