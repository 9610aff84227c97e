package com.yandex.cloud.video.player.api.model.video

/**
 * Constructor-style entry point: it starts a Builder from contentUrl, applies the optional block,
 * then builds.
 */
fun VideoData(
    contentUrl: String,
    builderAction: VideoData.Builder.() -> Unit = {},
): VideoData {
    return VideoData.Builder(
        contentUrl = contentUrl
    ).apply(builderAction).build()
}
