/*
 * Offers a builder-block factory that applies the block to a new Builder and then builds.
 */
package com.yandex.cloud.video.player.api.model.config

public inline fun Credentials(
    builderAction: Credentials.Builder.() -> Unit = {},
): Credentials = Credentials.Builder().apply(builderAction).build()
