/*
 * Turns any throwable into a category string by checking it and then each cause in turn against a
 * fixed list of exception types, returning the first hit. The first match is searched both along
 * the chain and down the when branches.
 */
package ru.yandex.video.player.impl.tracking.data

import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.yandex.video.player.PlaybackException

/**
 * Categories: DRM, MEDIA (decoding), UNSUPPORTED_ENV, PREPARING, CONFIG, NETWORK_MEDIA,
 * NETWORK_TIMEOUT, and OTHER for the rest. The error and its causes are looked at, first
 * match wins.
 */
class DefaultErrorCategoryProvider : ErrorCategoryProvider {
    override fun getCategory(throwable: Throwable): String {
        var current: Throwable? = throwable
        var depth = 0
        // The depth limit ends the walk after ten throwables, so a cyclic or very long cause chain
        // cannot loop; for example, an IOException wrapping a SocketTimeoutException gives null at
        // depth 0 and NETWORK_TIMEOUT at depth 1.
        while (current != null && depth < MAX_DEPTH) {
            categoryOf(current)?.let { return it }
            current = current.cause
            depth++
        }
        return "OTHER"
    }

    /**
     * Branch order decides between overlapping types, and the outer error wins over its causes: an
     * HttpDataSourceException caused by a SocketTimeoutException gives NETWORK_MEDIA. Subclasses
     * match too, so a NumberFormatException gives CONFIG.
     */
    private fun categoryOf(throwable: Throwable): String? = when (throwable) {
        is PlaybackException.DrmThrowable, is DrmSession.DrmSessionException, is MediaDrmCallbackException -> "DRM"
        is PlaybackException.UnsupportedContentException -> "UNSUPPORTED_ENV"
        is PlaybackException.ErrorInstantiatingDecoder, is PlaybackException.ErrorInRenderer,
        is MediaCodecRenderer.DecoderInitializationException -> "MEDIA"
        is PlaybackException.ErrorNoPrepare, is PlaybackException.ErrorPlaylistReset,
        is PlaybackException.ErrorPlaylistStuck -> "PREPARING"
        is SocketTimeoutException -> "NETWORK_TIMEOUT"
        is HttpDataSource.HttpDataSourceException, is UnknownHostException -> "NETWORK_MEDIA"
        is IllegalArgumentException -> "CONFIG"
        else -> null
    }

    private companion object {
        const val MAX_DEPTH = 10
    }
}
