package com.yandex.cloud.video.player.api.domain

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.domain.track.TrackVariant
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.api.model.RepeatMode
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.text.CueGroup
import com.yandex.cloud.video.player.api.model.video.PositionRange
import com.yandex.cloud.video.player.api.model.video.VideoData
import com.yandex.cloud.video.player.api.model.video.VideoSize

interface CloudVideoPlayer {
    val applicationLooper: Looper
    val playerState: @PlayerState Int
    val videoData: VideoData?
    val videoSessionId: String?
    val playbackConfig: PlaybackConfig?
    val videoSize: VideoSize
    /**
     * Nullable, so absence of a type is a distinct case from any Int value.
     */
    val videoType: Int?
    val currentCues: CueGroup
    val currentTime: Long
    val duration: Long
    val seekableRange: PositionRange
    val bufferedRange: PositionRange
    val utcStartTime: Long?
    val isInLive: Boolean
    var volume: Float
    var playbackRate: Float
    var isMuted: Boolean
    var repeatMode: @RepeatMode Int

    fun setVideoSurface(surface: Surface)
    fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder)
    fun setVideoSurfaceView(surfaceView: SurfaceView)
    fun setVideoTextureView(textureView: TextureView)

    fun clearVideoSurface(surface: Surface)
    fun clearVideoSurface()
    fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder)
    fun clearVideoSurfaceView(surfaceView: SurfaceView)
    fun clearVideoTextureView(textureView: TextureView)

    fun getAvailableTracks(@TrackType trackType: Int): List<TrackVariant>
    fun getCurrentTrack(@TrackType trackType: Int): TrackVariant?
    fun setTrack(trackVariant: TrackVariant) : Boolean

    fun addPlayerListener(listener: PlayerListener)
    /**
     * With getLastValue true the listener may get the current state at once, before any real
     * change.
     */
    fun addPlayerStateChangeListener(getLastValue: Boolean = false, listener: PlayerStateListener)
    fun removePlayerListener(listener: PlayerListener)
    fun removePlayerStateChangeListener(listener: PlayerStateListener)

    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun setSource(playbackConfig: PlaybackConfig)

    fun destroy()

    companion object {
        // TIME_UNSET and TIME_INFINITY sit at the bottom of the Long range, so no real millisecond
        // time can collide with either.
        const val TIME_UNSET = Long.MIN_VALUE + 1
        const val TIME_INFINITY = Long.MIN_VALUE
        // Zero marks the Unix epoch start, so a zero time is still a valid value, unlike the
        // sentinels above.
        const val START_EPOCH_UNIX_TIMESTAMP = 0L
        // -1 is kept apart from TIME_UNSET; the two sentinels must not be treated as
        // interchangeable.
        const val TIME_CONTENT_DURATION_NOT_PRESENTED = -1L
    }
}
