/*
 * Maps the video hosting's parsed answer to VhVideoData. A missing content id is the only case
 * that fails the mapping. Every other field passes through as nullable or falls back to a default.
 */
package ru.yandex.video.ott.data.repository.impl

import ru.yandex.video.data.VideoType
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.ott.data.dto.VhDto
import ru.yandex.video.ott.data.dto.VhVideoData

/** Turns the video hosting's answers into video data. */
class VhManifestRepository {
    companion object {
        /** The first stream with a url is played; the content type names the video type. */
        fun responseToVideoData(response: VhDto.VhResponse): VhVideoData {
            val content = response.content
            // With no content id the answer is rejected with ManifestLoadingException rather than
            // producing data keyed by null.
            val contentId = content.contentId ?: throw ManifestLoadingException("No content id in the answer")
            // Streams with a null or empty url are skipped; if none is usable, manifestUrl is null
            // instead of failing.
            return VhVideoData(
                contentId = contentId,
                manifestUrl = content.streams?.firstOrNull { !it.url.isNullOrEmpty() }?.url,
                title = content.title,
                thumbnail = content.thumbnail,
                firstFrameUrl = content.firstFrameUrl,
                watchProgressPositionMs = content.watchProgressPositionMs,
                videoType = when (content.contentType?.lowercase()) {
                    "live" -> VideoType.LIVE
                    "event" -> VideoType.EVENT
                    // Matching ignores case, so "LIVE" gives LIVE; a null type stays null, while
                    // any other value, such as "movie", counts as VOD.
                    null -> null
                    else -> VideoType.VOD
                },
                isUgcLive = content.ugcLive == true,
                ugcLiveStatus = content.ugcLiveStatus,
            )
        }
    }
}
