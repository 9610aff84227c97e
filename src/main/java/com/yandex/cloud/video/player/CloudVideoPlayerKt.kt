/*
 * Adds a getInstance extension on the factory companion, delegating to getCloudVideoPlayerFactory.
 */
package com.yandex.cloud.video.player

import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.impl.util.getCloudVideoPlayerFactory

fun CloudVideoPlayerFactory.Companion.getInstance(): CloudVideoPlayerFactory =
    getCloudVideoPlayerFactory()
