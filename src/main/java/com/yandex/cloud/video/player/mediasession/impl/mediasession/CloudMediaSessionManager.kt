/*
 * Contract for an owner of a media session that publishes the session token as a flow and handles
 * forwarded media actions.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.support.v4.media.session.MediaSessionCompat

import kotlinx.coroutines.flow.StateFlow

import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction

internal interface CloudMediaSessionManager {

    val sessionTokenFlow: StateFlow<MediaSessionCompat.Token?>

    fun processMediaAction(action: MediaAction)
}
