package com.yandex.cloud.video.player.mediasession.api

import android.app.RemoteAction
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig

/**
 * Keeps a player playing in the background: a foreground service owns the player, its media
 * session and its notification, and the screens connect to it and disconnect from it.
 */
interface CloudPlayerBackgroundManager {
    val isReleased: Boolean
    val lastPlayerInitConfig: PlayerInitConfig?

    fun connect(
        context: Context,
        playerInitConfig: PlayerInitConfig,
        mediaConfig: CloudMediaConfig,
        listener: CloudBackgroundManagerListener,
    )

    fun disconnect(context: Context, listener: CloudBackgroundManagerListener)

    fun getFailure(): Throwable?

    fun getMediaSessionToken(): MediaSessionCompat.Token?

    fun getPictureOnPictureRemoteActions(): List<RemoteAction>?

    fun getPlayer(): CloudVideoPlayer?

    fun updateMediaConfig(mediaConfig: CloudMediaConfig)

    fun release(context: Context)

    /** Told of the service's player, media session, picture-in-picture actions and failures. */
    interface CloudBackgroundManagerListener {
        fun onPlayerReady(player: CloudVideoPlayer?, playerInitConfig: PlayerInitConfig?) {}
        fun onMediaSessionTokenUpdated(token: MediaSessionCompat.Token?) {}
        fun onPictureOnPictureRemoteActionsChanged(actions: List<RemoteAction>?) {}
        fun onFailure(failure: Throwable?) {}
        fun onReleased() {}
    }

    companion object
}
