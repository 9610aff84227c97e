/*
 * Builds a NetworkRequester whose base url is the dispatcher's mobile proxy url for the given
 * environment and whose call field holds a Json instance configured by JsonSettings.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.common.network.JsonSettings
import kotlinx.serialization.json.Json
import com.yandex.passport.internal.Environment2

class BaseUrlRequestFactory(
    val baseUrlDispatcher: BaseUrlDispatcher,
) {

    fun buildRequestConfig(
        environment: Environment2,
        uid: Long?,
    ): NetworkRequester {
        // Whatever the dispatcher returns is used unchanged as the base url.
        val baseUrl = baseUrlDispatcher.getMobileProxyUrl(environment)

        return NetworkRequester().apply {
            this.baseUrl = baseUrl
            call = Json(builderAction = JsonSettings)
        }
    }
}
