package ru.yandex.video.player.netperf

import okhttp3.HttpUrl

/** Decides which requests the network measurements deal with. */
fun interface IsAppropriateUrlProvider {
    fun isAppropriateUrl(url: HttpUrl): Boolean
}

/** Measures the media requests: manifests and segments of video and audio. */
class DefaultIsAppropriateUrlProvider : IsAppropriateUrlProvider {
    override fun isAppropriateUrl(url: HttpUrl): Boolean {
        val path = url.encodedPath.lowercase()
        return MEDIA_SUFFIXES.any { path.endsWith(it) }
    }

    private companion object {
        val MEDIA_SUFFIXES = listOf(".m3u8", ".mpd", ".ts", ".m4s", ".mp4", ".m4a", ".m4v", ".aac", ".vtt")
    }
}

/** Marks segment requests (not manifests) with the time they are sent, so the server can tell the delay. */
class DefaultIsNeedAddTInUrlProvider : IsAppropriateUrlProvider {
    override fun isAppropriateUrl(url: HttpUrl): Boolean {
        val path = url.encodedPath.lowercase()
        return SEGMENT_SUFFIXES.any { path.endsWith(it) }
    }

    private companion object {
        val SEGMENT_SUFFIXES = listOf(".ts", ".m4s", ".m4a", ".m4v", ".aac")
    }
}
