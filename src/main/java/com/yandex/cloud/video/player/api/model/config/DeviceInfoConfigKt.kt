/*
 * Offers a builder-block factory that applies the block to a new Builder and then builds.
 */
package com.yandex.cloud.video.player.api.model.config

public inline fun DeviceInfoConfig(
    builderAction: DeviceInfoConfig.Builder.() -> Unit = {},
): DeviceInfoConfig = DeviceInfoConfig.Builder().apply(builderAction).build()
