package ru.yandex.video.player.impl.source

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory as ExoMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import ru.yandex.video.model.config.mediasource.MediaSourceConfig
import ru.yandex.video.source.MediaSourceFactory

/**
 * Makes the source through ExoPlayer's own factory, which picks DASH, HLS or progressive by the
 * url (DASH and HLS only where their ExoPlayer modules are on the class path). Live streams keep
 * the offset from the config's live settings; failed loads are retried the configured number of
 * times.
 */
class DefaultMediaSourceFactory(private val mediaSourceConfig: MediaSourceConfig) : MediaSourceFactory {

    override fun create(url: String, dataSourceFactory: DataSource.Factory): MediaSource {
        val live = mediaSourceConfig.livePlaybackConfig
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .setTargetOffsetMs(live.targetOffsetMs)
                    .setMinOffsetMs(live.minOffsetMs)
                    .setMaxOffsetMs(live.maxOffsetMs)
                    .setMinPlaybackSpeed(live.minPlaybackSpeed)
                    .setMaxPlaybackSpeed(live.maxPlaybackSpeed)
                    .build()
            )
            .build()
        return ExoMediaSourceFactory(dataSourceFactory)
            .setLoadErrorHandlingPolicy(
                DefaultLoadErrorHandlingPolicy(mediaSourceConfig.loadErrorHandlingConfig.minLoadableRetryCount)
            )
            .createMediaSource(mediaItem)
    }
}
