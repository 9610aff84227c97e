package com.yandex.cloud.video.player.api.model.video

/**
 * Constructor-style entry point: it seeds a Builder with both positions, runs the optional block
 * on it, then builds.
 */
fun PositionRange(
    startPosition: Long,
    endPosition: Long,
    builderAction: PositionRange.Builder.() -> Unit = {},
): PositionRange {
    return PositionRange.Builder(
        startPosition = startPosition,
        endPosition = endPosition,
    ).apply(builderAction).build()
}
