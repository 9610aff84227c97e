/*
 * Offers a builder-block factory, for example AudioConfig { audioBecomingNoisy = false }.
 */
package com.yandex.cloud.video.player.api.model.config

public inline fun AudioConfig(
    builderAction: AudioConfig.Builder.() -> Unit = {},
): AudioConfig = AudioConfig.Builder().apply(builderAction).build()
