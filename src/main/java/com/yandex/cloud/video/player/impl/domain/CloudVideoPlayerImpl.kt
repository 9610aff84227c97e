/*
 * Adapts a YandexPlayer that wraps an ExoPlayer Player to the public CloudVideoPlayer interface.
 * Surface, cue, looper and video-size calls go to the wrapped player's hidedPlayer. Playback
 * controls go to the YandexPlayer itself, with repeat-mode and video models converted on the way
 * in or out. Timeline, track, volume and state queries go to dedicated helper components.
 * Listeners added here are registered with four of those components so each can report its own
 * events. setSource stores the config that getPlaybackConfig and getVideoData read later, and
 * destroy releases the wrapped player once.
 */
package com.yandex.cloud.video.player.impl.domain

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView

import androidx.annotation.Keep

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.domain.track.TrackVariant
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.text.CueGroup
import com.yandex.cloud.video.player.api.model.video.PositionRange
import com.yandex.cloud.video.player.api.model.video.VideoData
import com.yandex.cloud.video.player.api.model.video.VideoSize
import com.yandex.cloud.video.player.impl.domain.observer.inner.InnerPlayerListener
import com.yandex.cloud.video.player.impl.domain.provider.mute.VolumeStateProvider
import com.yandex.cloud.video.player.impl.domain.provider.state.PlayerStateProvider
import com.yandex.cloud.video.player.impl.domain.timeline.TimelineManager
import com.yandex.cloud.video.player.impl.domain.track.TrackManager
import com.yandex.cloud.video.player.impl.util.toCloudPlayerModel
import com.yandex.cloud.video.player.impl.util.toCloudSdk
import com.yandex.cloud.video.player.impl.util.toCloudSdkVideoData
import com.yandex.cloud.video.player.impl.util.toCloudSdkVideoSize
import com.yandex.cloud.video.player.impl.util.toCloudSdkVideoType
import com.yandex.cloud.video.player.impl.util.toInternalPlayerModel

import com.google.android.exoplayer2.Player

import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ExperimentalLibraryApi

internal class CloudVideoPlayerImpl(
    @Keep private val internalPlayer: YandexPlayer<Player>,
    private val stateProvider: PlayerStateProvider,
    private val innerPlayerListener: InnerPlayerListener,
    private val trackManager: TrackManager,
    private val timelineManager: TimelineManager,
    private val volumeStateProvider: VolumeStateProvider,
) : CloudVideoPlayer {

    /**
     * Written only by setSource and read by getPlaybackConfig and getVideoData, so it stays null
     * until a source is set; Volatile makes a new reference visible to readers on other threads.
     */
    @Volatile
    private var playbackConfig: PlaybackConfig? = null

    @Keep
    private var debugDataManager: Any? = null

    /**
     * Set by destroy so that a second destroy call returns before releasing the wrapped player
     * again.
     */
    @Volatile
    private var isReleased = false

    init {
        // Touches the hidden player once during construction
        internalPlayer.hidedPlayer
        // Hands this facade to innerPlayerListener during construction, before any caller can add
        // a listener.
        innerPlayerListener.setPlayer(this)
    }

    override fun clearVideoSurface() {
        internalPlayer.hidedPlayer.clearVideoSurface()
    }

    override fun clearVideoSurface(surface: Surface) {
        internalPlayer.hidedPlayer.clearVideoSurface(surface)
    }

    override fun addPlayerListener(listener: PlayerListener) {
        // One public listener fans out to four components, each delivering its own kind of event.
        // removePlayerListener must unregister from the same four, or the listener keeps receiving
        // events from the ones left out.
        innerPlayerListener.addPlayerListener(listener)
        trackManager.addPlayerListener(listener)
        timelineManager.addPlayerListener(listener)
        volumeStateProvider.addPlayerListener(listener)
    }


    override fun addPlayerStateChangeListener(
        getLastValue: Boolean,
        listener: PlayerStateListener
    ) {
        // No fan-out is needed here, because state listeners are kept only by stateProvider.
        stateProvider.addPlayerStateChangeListener(getLastValue, listener)
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder) {
        internalPlayer.hidedPlayer.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView) {
        internalPlayer.hidedPlayer.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView) {
        internalPlayer.hidedPlayer.clearVideoTextureView(textureView)
    }

    /**
     * Repeated calls are no-ops, so release reaches the wrapped player at most once per destroy
     * sequence.
     */
    override fun destroy() {
        if (isReleased) {
            return
        }

        isReleased = true

        internalPlayer.release()
    }

    override fun getApplicationLooper(): Looper = internalPlayer.hidedPlayer.applicationLooper

    override fun getAvailableTracks(@TrackType trackType: Int): List<TrackVariant> {
        return trackManager.getAvailableTracks(trackType)
    }

    override fun getBufferedRange(): PositionRange? {
        return timelineManager.bufferedRange
    }

    override fun getCurrentCues(): CueGroup {
        return internalPlayer.hidedPlayer.currentCues.toCloudSdk()
    }

    override fun getCurrentTime(): Long {
        return timelineManager.currentTime
    }

    override fun getCurrentTrack(@TrackType trackType: Int): TrackVariant? {
        return trackManager.getCurrentTrack(trackType)
    }

    override fun getDuration(): Long {
        return timelineManager.duration
    }

    override fun getPlaybackConfig(): PlaybackConfig? {
        return playbackConfig
    }

    override fun getPlaybackRate(): Float {
        // Read live from the wrapped player rather than cached, so it reflects whatever
        // setPlaybackRate last applied there.
        return internalPlayer.playbackSpeed
    }

    override fun getPlayerState(): Int {
        return stateProvider.playerState
    }

    override fun getRepeatMode(): Int {
        return internalPlayer.repeatMode.toCloudPlayerModel()
    }

    override fun getSeekableRange(): PositionRange? {
        return timelineManager.seekableRange
    }

    override fun getUtcStartTime(): Long? {
        return timelineManager.utcStartTime
    }

    /**
     * The wrapped player's video data carries no start position, so it is taken from the last
     * config passed to setSource. For example, after setSource with startPosition 5000 the result
     * carries 5000, and before any setSource it carries null. Returns null when the wrapped player
     * reports no video data.
     */
    override fun getVideoData(): VideoData? {
        val videoData = internalPlayer.getVideoData()
        return if (videoData != null) {
            val startPosition = playbackConfig?.startPosition
            videoData.toCloudSdkVideoData(startPosition)
        } else {
            null
        }
    }

    override fun getVideoSessionId(): String? {
        return internalPlayer.videoSessionId
    }

    override fun getVideoSize(): VideoSize {
        return internalPlayer.hidedPlayer.videoSize.toCloudSdkVideoSize()
    }

    override fun getVideoType(): Int? {
        return internalPlayer.getVideoType()?.toCloudSdkVideoType()
    }

    override fun getVolume(): Float {
        return volumeStateProvider.getVolume()
    }

    override fun isInLive(): Boolean {
        return internalPlayer.isInLive()
    }

    override fun isMuted(): Boolean {
        return volumeStateProvider.isMuted()
    }

    override fun pause() {
        internalPlayer.pause()
    }

    override fun play() {
        internalPlayer.play()
    }

    /**
     * Mirrors addPlayerListener across the same four components.
     */
    override fun removePlayerListener(listener: PlayerListener) {
        innerPlayerListener.removePlayerListener(listener)
        trackManager.removePlayerListener(listener)
        timelineManager.removePlayerListener(listener)
        volumeStateProvider.removePlayerListener(listener)

    }

    override fun removePlayerStateChangeListener(listener: PlayerStateListener) {
        stateProvider.removePlayerStateChangeListener(listener)
    }

    override fun seekTo(position: Long) {
        timelineManager.seek(position)
    }

    override fun setMuted(muted: Boolean) {
        volumeStateProvider.setMuted(muted)
    }

    override fun setPlaybackRate(rate: Float) {
        internalPlayer.playbackSpeed = rate
    }

    override fun setRepeatMode(mode: Int) {
        // The public mode is converted to the internal model first. Any mode that has no internal
        // equivalent converts to null and is ignored, leaving the current repeat mode unchanged.
        mode.toInternalPlayerModel()?.let {
            internalPlayer.setRepeatMode(it)
        }
    }

    /**
     * The config is stored before prepare so that getVideoData and getPlaybackConfig already see
     * the new source. autoPlay maps to startWhenReady, so playback begins once the player is ready
     * without a separate play call.
     */
    override fun setSource(playbackConfig: PlaybackConfig) {
        this.playbackConfig = playbackConfig
        internalPlayer.prepare(
            playbackConfig.contentUrl,
            PlaybackParameters(
                startPosition = playbackConfig.startPosition,
                startWhenReady = playbackConfig.autoPlay
            )
        )
    }

    /**
     * Reports whether trackManager accepted the variant; the boolean is passed through unchanged.
     */
    override fun setTrack(trackVariant: TrackVariant): Boolean {
        return trackManager.setTrack(trackVariant)
    }

    override fun setVideoSurface(surface: Surface) {
        internalPlayer.hidedPlayer.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder) {
        internalPlayer.hidedPlayer.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView) {
        internalPlayer.hidedPlayer.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView) {
        internalPlayer.hidedPlayer.setVideoTextureView(textureView)
    }

    override fun setVolume(volume: Float) {
        volumeStateProvider.setVolume(volume)
    }

    /**
     * Not part of CloudVideoPlayer. It is visible only inside the module and stops the wrapped
     * player without releasing it, unlike destroy.
     */
    @ExperimentalLibraryApi
    internal fun stop() {
        internalPlayer.stop()
    }
}
