package com.yandex.cloud.video.player.api.model.video

/**
 * Internal factory that creates a Builder, applies the optional block, then builds the VideoSize.
 */
internal fun VideoSize(
    builderAction: VideoSize.Builder.() -> Unit = {},
): VideoSize {
    return VideoSize.Builder().apply(builderAction).build()
}
