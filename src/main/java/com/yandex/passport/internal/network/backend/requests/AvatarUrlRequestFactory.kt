package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the upload of a new avatar: the image goes as the multipart form's "file" part, on behalf
 * of the account whose master token signs the request; the reply names the avatar's URL.
 */
class AvatarUrlRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as AvatarUrlRequestParams
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/2/change_avatar/")
            addHeader("Authorization", "OAuth ${params.masterToken}")
        }
        commonBackendQuery.query(builder)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "avatar", params.image.toRequestBody())
            .build()
        return builder.build().newBuilder().post(body).build()
    }
}
