/*
 * Mirrors the Format factory: required values go to TrackVariant.Builder, and builderAction may
 * set format before build.
 */
package com.yandex.cloud.video.player.api.domain.track

fun TrackVariant(
    @TrackVariant.Type type: Int,
    title: String,
    selected: Boolean,
    @TrackType trackType: Int,
    builderAction: TrackVariant.Builder.() -> Unit = {}
): TrackVariant {
    return TrackVariant
        .Builder(type, title, selected, trackType)
        .apply(builderAction)
        .build()
}
