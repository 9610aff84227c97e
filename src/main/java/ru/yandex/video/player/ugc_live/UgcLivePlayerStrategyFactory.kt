package ru.yandex.video.player.ugc_live

import android.content.Context
import android.net.Uri
import ru.yandex.video.data.dto.DefaultVideoData
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.ott.ott.OttMediaDrmCallbackDelegateFactoryImpl
import ru.yandex.video.player.PlayerStrategy
import ru.yandex.video.player.PlayerStrategyFactory

/**
 * A url of a media file or a stream manifest (.m3u8, .mpd, .mp4 ...) is played as it is; anything
 * else is a video of the video hosting, whose data is asked for first; a user's live stream is
 * then followed by the live-stream manager.
 */
class UgcLivePlayerStrategyFactory(
    private val context: Context,
    private val drmCallbackFactory: OttMediaDrmCallbackDelegateFactoryImpl,
    private val vhVideoDataRepository: UgcLiveVhVideoDataRepositoryImpl,
    private val ugcLiveManager: UgcLiveManager,
) : PlayerStrategyFactory {

    override fun create(): PlayerStrategy<VideoData> = object : PlayerStrategy<VideoData> {
        override fun resolve(contentUrl: String, vsid: String): VideoData {
            if (isMediaUrl(contentUrl)) return DefaultVideoData(contentUrl).also { ugcLiveManager.stop() }
            val videoData = vhVideoDataRepository.load(contentUrl)
            ugcLiveManager.start(videoData, vsid)
            return videoData
        }

        override fun release() = ugcLiveManager.release()
    }

    private fun isMediaUrl(url: String): Boolean {
        val path = Uri.parse(url).path?.lowercase() ?: return false
        return MEDIA_EXTENSIONS.any { path.endsWith(it) }
    }

    private companion object {
        val MEDIA_EXTENSIONS = listOf(".m3u8", ".mpd", ".ism", ".mp4", ".webm", ".mkv", ".mp3", ".ts", ".m4a", ".aac")
    }
}
