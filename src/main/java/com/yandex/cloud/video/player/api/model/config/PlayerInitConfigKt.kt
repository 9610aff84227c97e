/*
 * Provides a one-call DSL for building PlayerInitConfig.
 */
@file:JvmName("PlayerInitConfigKt")

package com.yandex.cloud.video.player.api.model.config

/**
 * builderAction runs on a fresh Builder, then build fills in defaults.
 */
inline fun PlayerInitConfig(
    usePlayerInitThread: Boolean,
    builderAction: PlayerInitConfig.Builder.() -> Unit = {},
): PlayerInitConfig = PlayerInitConfig.Builder(usePlayerInitThread).apply(builderAction).build()
