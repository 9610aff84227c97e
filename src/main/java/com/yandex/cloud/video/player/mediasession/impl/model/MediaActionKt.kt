/*
 * Maps media actions to and from their action strings and to media-session playback flags.
 */
package com.yandex.cloud.video.player.mediasession.impl.model

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Matches the intent's full action string; an intent with no action or an unknown one yields null.
 */
internal fun Intent.toMediaAction(): MediaAction? =
    MediaAction.values()
        .firstOrNull { action == it.action }

internal fun String.toMediaAction(): MediaAction? =
    MediaAction.values()
        .firstOrNull { this == it.action }

internal fun MediaAction.toPlaybackStateCompatAction(): Long {
    // The when is exhaustive, so adding a MediaAction entry requires a new branch here.
    return when (this) {
        MediaAction.PLAY -> PlaybackStateCompat.ACTION_PLAY
        MediaAction.PAUSE -> PlaybackStateCompat.ACTION_PAUSE
        MediaAction.REWIND -> PlaybackStateCompat.ACTION_REWIND
        MediaAction.FAST_FORWARD -> PlaybackStateCompat.ACTION_FAST_FORWARD
        MediaAction.SKIP_TO_NEXT -> PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        MediaAction.SKIP_TO_PREVIOUS -> PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
    }
}
