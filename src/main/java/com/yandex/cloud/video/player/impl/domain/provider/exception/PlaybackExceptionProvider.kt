/*
 * Maps any exception to the player's public PlaybackException type; the implementation decides
 * which subtype fits.
 */
package com.yandex.cloud.video.player.impl.domain.provider.exception

import com.yandex.cloud.video.player.api.model.exception.PlaybackException

internal interface PlaybackExceptionProvider {
    fun getPlaybackException(exception: Exception): PlaybackException
}
