/*
 * Static Java entry point that returns the same factory call as the Kotlin extension.
 */
package com.yandex.cloud.video.player

import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.impl.util.getCloudVideoPlayerFactory

object CloudVideoPlayerUtil {
    /**
     * Lets Java call it without going through INSTANCE.
     */
    @JvmStatic
    fun getCloudVideoPlayerFactoryInstance(): CloudVideoPlayerFactory = getCloudVideoPlayerFactory()
}
