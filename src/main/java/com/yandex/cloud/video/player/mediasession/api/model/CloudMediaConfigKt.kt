/*
 * DSL-style factory that applies the initializer to a fresh Builder and then builds; the default
 * empty lambda yields all defaults.
 */
@file:JvmName("CloudMediaConfigKt")

package com.yandex.cloud.video.player.mediasession.api.model

public inline fun CloudMediaConfig(
    inInitializer: CloudMediaConfig.Builder.() -> Unit = {}
): CloudMediaConfig {
    return CloudMediaConfig.Builder().apply(inInitializer).build()
}
