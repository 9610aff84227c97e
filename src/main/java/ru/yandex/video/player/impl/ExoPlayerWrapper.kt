/*
 * Wraps an ExoPlayer so that outside callers drive playback through a YandexPlayer while still
 * seeing the ExoPlayer interface. Transport and state calls such as play, pause, stop, seek,
 * volume, release and isPlaying go to yandexPlayer. Video output calls are applied to the player
 * and then repeated on playbackViewManager. Any member not overridden here falls through to
 * exoPlayer by delegation.
 */
package ru.yandex.video.player.impl

import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.google.android.exoplayer2.Player
import m6.ExoPlayer
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.utils.PlaybackViewManager

/**
 * Because of the delegation, reads like position or duration come from exoPlayer, while the
 * overridden commands bypass it in favour of yandexPlayer.
 */
class ExoPlayerWrapper(
    internal val yandexPlayer: YandexPlayer<Player>,
    private val exoPlayer: ExoPlayer,
    private val playbackViewManager: PlaybackViewManager,
    private val exoVideoComponent: ExoVideoComponent
) : ExoPlayer by exoPlayer {

    override fun stop() {
        yandexPlayer.stop()
    }

    /**
     * Holds no flag of its own: true becomes play() and false becomes pause().
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            yandexPlayer.play()
        } else {
            yandexPlayer.pause()
        }
    }

    override fun setVolume(volume: Float) {
        yandexPlayer.setVolume(volume)
    }

    /**
     * Each surface method calls the player first and playbackViewManager second, so the manager
     * receives the same target, or the same null, that the player was given.
     */
    override fun clearVideoSurface() {
        exoPlayer.clearVideoSurface()
        playbackViewManager.clearVideoSurface()
    }

    override fun clearVideoTextureView(view: TextureView?) {
        exoPlayer.clearVideoTextureView(view)
        playbackViewManager.clearVideoTextureView(view)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        exoPlayer.setVideoSurfaceHolder(surfaceHolder)
        playbackViewManager.setVideoSurfaceHolder(surfaceHolder)
    }

    /**
     * SurfaceView attach and clear go through exoVideoComponent rather than exoPlayer, unlike the
     * other surface kinds.
     */
    override fun clearVideoSurfaceView(view: SurfaceView?) {
        exoVideoComponent.clearVideoSurfaceView(view)
        playbackViewManager.clearVideoSurfaceView(view)
    }

    override fun setVideoSurface(surface: Surface?) {
        exoPlayer.setVideoSurface(surface)
        playbackViewManager.setVideoSurface(surface)
    }

    override fun clearVideoSurface(surface: Surface?) {
        exoPlayer.clearVideoSurface(surface)
        playbackViewManager.clearVideoSurface(surface)
    }

    override fun setVideoTextureView(view: TextureView?) {
        exoPlayer.setVideoTextureView(view)
        playbackViewManager.setVideoTextureView(view)
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        exoPlayer.clearVideoSurfaceHolder(surfaceHolder)
        playbackViewManager.clearVideoSurfaceHolder(surfaceHolder)
    }

    /**
     * Not an ExoPlayer override, so it is reachable only through the concrete wrapper type.
     */
    fun setPlaybackSpeed(speed: Float) {
        yandexPlayer.setPlaybackSpeed(speed)
    }

    override fun setVideoSurfaceView(view: SurfaceView?) {
        exoVideoComponent.setVideoSurfaceView(view)
        playbackViewManager.setVideoSurfaceView(view)
    }

    override fun seekTo(positionMs: Long) {
        yandexPlayer.seekTo(positionMs)
    }

    override fun seekToDefaultPosition() {
        // an unset position makes the player seek to the item's default position
        yandexPlayer.seekTo(-9223372036854775807L)
    }

    override fun play() {
        yandexPlayer.play()
    }

    override fun pause() {
        yandexPlayer.pause()
    }

    override fun release() {
        yandexPlayer.release()
    }

    override fun isPlaying(): Boolean {
        return yandexPlayer.isPlaying
    }

    override fun isPlayingAd(): Boolean {
        return yandexPlayer.isPlayingAd
    }

    /**
     * Equality and hashCode both rest on exoPlayer alone, so two wrappers around one player
     * compare equal even with different yandexPlayer instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is ExoPlayerWrapper && exoPlayer == other.exoPlayer
    }

    override fun hashCode(): Int {
        return exoPlayer.hashCode()
    }
}
