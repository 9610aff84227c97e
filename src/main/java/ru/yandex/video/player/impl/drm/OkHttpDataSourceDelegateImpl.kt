/*
 * Sends a blocking HTTP POST through OkHttp for DRM requests and returns the raw response body. It
 * copies the caller's headers, turns caching off and posts the given bytes to the URL. A network
 * IOException becomes a proxy-connection error with code -1. A reply whose status is not
 * successful becomes the same error, carrying the status code and the body text.
 */
package ru.yandex.video.player.impl.drm

import java.io.IOException
import java.nio.charset.Charset
import okhttp3.OkHttpClient
import http.HttpResponse
import http.RequestBodies
import http.RequestBuilder
import http.SourceConfig
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.drm.HttpDataSourceDelegate

class OkHttpDataSourceDelegateImpl(private val okHttpClient: OkHttpClient) : HttpDataSourceDelegate {

    @Throws(IOException::class, PlaybackException.DrmThrowable.ErrorDrmProxyConnection::class)
    override fun executePost(requestUrl: String, requestBody: ByteArray, requestHeaders: Map<String, String>): ByteArray {
        val response: HttpResponse
        try {
            val request = RequestBuilder().apply {
                requestHeaders.forEach { addHeader(it.key, it.value) }
                // no-cache and no-store, all other directives unset
                cacheControl(
                    SourceConfig(
                        true, true, -1, -1, false, false, false, -1, -1, false, false, false, null
                    )
                )
                url(requestUrl)
                post(RequestBodies.create(null, requestBody))
            }.build()
            response = okHttpClient.newCall(request).execute()
        } catch (e: IOException) {
            throw PlaybackException.DrmThrowable.ErrorDrmProxyConnection(-1, cause = e)
        }

        response.use {
            // The body is read before the status check so that a failed reply can include it in
            // the error. When a successful reply has no body, an empty array is returned.
            val responseBody = it.body?.bytes()
            if (!it.isSuccessful) {
                throw PlaybackException.DrmThrowable.ErrorDrmProxyConnection(
                    it.code,
                    responseBody?.toString(Charset.defaultCharset()),
                    Throwable()
                )
            }
            return responseBody ?: ByteArray(0)
        }
    }

}
