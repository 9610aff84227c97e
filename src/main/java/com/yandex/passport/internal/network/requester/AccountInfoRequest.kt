package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.UrlRequestBuilder
import kotlin.jvm.internal.Lambda

/**
 * Variant 0 builds the entrust request; any other variant builds the anonymized user info request,
 * where the slots hold the access token, the client id and the redirect uri.
 */
internal class AccountInfoRequest(
    private val taskId: String,
    private val codeVerifier: String,
    private val token: String,
    private val variant: Int
) : Lambda<Unit>(1), (Any) -> Unit {

    /**
     * The builder's type must match the variant: variant 0 casts it to FormRequestBuilder, any
     * other to UrlRequestBuilder, so a mismatch throws ClassCastException.
     */
    override operator fun invoke(builder: Any) {
        when (variant) {
            0 -> {
                with(builder as FormRequestBuilder) {
                    setPath("/1/authz_in_app/entrust_to_account/")
                    addField("task_id", taskId)
                    addField("code_verifier", codeVerifier)
                    addField("token", token)
                }
            }
            else -> {
                with(builder as UrlRequestBuilder) {
                    setPath("/1/user_info/anonymized")
                    // In this variant the taskId slot holds the access token, sent as a header
                    // rather than a field.
                    addHeader("Ya-Consumer-Authorization", "OAuth $taskId")
                    addQueryParameter("client_id", codeVerifier)
                    addQueryParameter("redirect_uri", token)
                }
            }
        }
    }
}
