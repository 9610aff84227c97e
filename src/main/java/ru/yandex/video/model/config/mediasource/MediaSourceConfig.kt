package ru.yandex.video.model.config.mediasource

/**
 * Applies the caller's block to a fresh builder, then builds; an empty block yields the builder's
 * defaults.
 */
inline fun MediaSourceConfig(
    builderAction: MediaSourceConfig.Builder.() -> Unit = {},
): MediaSourceConfig {
    val builder = MediaSourceConfig.Builder()
    builderAction(builder)
    return builder.build()
}
