/*
 * Gives the ExoPlayer video size type a shorter internal alias, ExoVideoSize.
 */
package com.yandex.cloud.video.player.impl.util

internal typealias ExoVideoSize = com.google.android.exoplayer2.video.VideoSize
