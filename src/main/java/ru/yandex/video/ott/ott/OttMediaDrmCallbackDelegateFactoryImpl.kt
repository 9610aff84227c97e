package ru.yandex.video.ott.ott

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/** Makes the callback that asks the license server for DRM keys, with the cookie and token of the config. */
class OttMediaDrmCallbackDelegateFactoryImpl(private val drmServiceConfig: DrmServiceConfig) {
    fun create(contentId: String): MediaDrmCallback {
        val callback = HttpMediaDrmCallback(
            "${drmServiceConfig.licenseServerMobileUrl}/$contentId",
            DefaultHttpDataSource.Factory()
        )
        drmServiceConfig.authorizationCookie?.let { callback.setKeyRequestProperty("Cookie", it) }
        drmServiceConfig.authToken?.let { callback.setKeyRequestProperty("Authorization", "OAuth $it") }
        return callback
    }
}
