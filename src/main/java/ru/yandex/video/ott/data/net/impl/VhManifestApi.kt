/*
 * Builds the request for a video's data, sends it synchronously and maps the answer. The url comes
 * from the request url provider, and the device feature parameters and tv_version are added to it.
 * Every failure becomes a ManifestLoadingException: a malformed url, a non-success status, a
 * missing body or unreadable JSON. Callers therefore need to catch only that one type. Feature
 * parameters are sent only if setPlaybackFeaturesHolder was called before getVideoData.
 */
package ru.yandex.video.ott.data.net.impl

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.yandex.video.config.AccountProvider
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.ott.data.dto.VhDto
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.ott.data.net.impl.urlprovider.RequestUrlProvider
import ru.yandex.video.ott.data.repository.impl.VhManifestRepository
import ru.yandex.video.playback.features.PlaybackFeaturesHolderImpl
import ru.yandex.video.player.utils.JsonConverter

/**
 * Asks the video hosting about a video: a GET of the url the request url provider makes of the
 * content id, with the user's OAuth token when there is one, the client's user agent and what
 * the device can play; the JSON answer becomes video data.
 */
class VhManifestApi(
    private val okHttpClient: OkHttpClient,
    private val jsonConverter: JsonConverter,
    private val accountProvider: AccountProvider,
    private val manifestArguments: VhManifestArguments,
    private val tvVersion: String,
    private val requestUrlProvider: RequestUrlProvider,
    private val endpoint: String = "",
) {
    /**
     * Stays null until a holder is set; while null, requests carry no device feature parameters.
     */
    private var playbackFeaturesHolder: PlaybackFeaturesHolderImpl? = null

    /**
     * Returns this same instance, so the call can be chained right after construction.
     */
    fun setPlaybackFeaturesHolder(holder: PlaybackFeaturesHolderImpl): VhManifestApi = apply {
        playbackFeaturesHolder = holder
    }

    fun getVideoData(contentId: String): VhVideoData {
        // OkHttp's toHttpUrl throws IllegalArgumentException on a malformed url, so that case is
        // wrapped here.
        val url = try {
            requestUrlProvider.getRequestUrl(endpoint, contentId).toHttpUrl().newBuilder()
        } catch (e: IllegalArgumentException) {
            throw ManifestLoadingException("Bad manifest url for $contentId", e)
        }
        // addQueryParameter appends rather than replaces, so a key already in the provider's url
        // gets a second value; a typical addition is hdr=true&tv=false.
        playbackFeaturesHolder?.toQueryParameters()?.forEach { (key, value) -> url.addQueryParameter(key, value) }
        // An empty version means the parameter is left out entirely.
        if (tvVersion.isNotEmpty()) url.addQueryParameter("tv_version", tvVersion)
        val request = Request.Builder()
            .url(url.build())
            .header("User-Agent", manifestArguments.userAgent)
            .apply { if (accountProvider.authToken.isNotEmpty()) header("Authorization", "OAuth ${accountProvider.authToken}") }
            .build()
        // execute blocks the calling thread until the answer arrives; use closes the response on
        // every path, including the throws and the return inside.
        okHttpClient.newCall(request).execute().use { response ->
            val body = response.body?.string()
            // A non-2xx reply fails even when it has a body, and the message keeps the status
            // code, for example "Manifest request failed: 404".
            if (!response.isSuccessful || body == null) {
                throw ManifestLoadingException("Manifest request failed: ${response.code}")
            }
            // A RuntimeException from the converter is wrapped with its cause; a null result is
            // reported as "Empty manifest" instead.
            val dto = try {
                jsonConverter.from(body, VhDto.VhResponse::class.java)
            } catch (e: RuntimeException) {
                throw ManifestLoadingException("Manifest is not readable", e)
            } ?: throw ManifestLoadingException("Empty manifest")
            return VhManifestRepository.responseToVideoData(dto)
        }
    }
}
