/*
 * Adds getInstance to the manager's companion, returning the implementation's instance property.
 * JvmName fixes the generated Java class name that Java callers use.
 */
@file:JvmName("CloudPlayerBackgroundManagerKt")

package com.yandex.cloud.video.player.mediasession.api

import com.yandex.cloud.video.player.mediasession.impl.CloudPlayerBackgroundManagerImpl

/**
 * Get [CloudPlayerBackgroundManager] singleton.
 */
fun CloudPlayerBackgroundManager.Companion.getInstance(): CloudPlayerBackgroundManager {
    return CloudPlayerBackgroundManagerImpl.instance
}
