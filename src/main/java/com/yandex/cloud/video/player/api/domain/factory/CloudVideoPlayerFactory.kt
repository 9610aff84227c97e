/*
 * Contract that turns an Android Context and a PlayerInitConfig into a CloudVideoPlayer.
 */
package com.yandex.cloud.video.player.api.domain.factory

import android.content.Context

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig

interface CloudVideoPlayerFactory {
    fun createPlayer(context: Context, config: PlayerInitConfig): CloudVideoPlayer

    /**
     * Empty companion exists so extensions such as getInstance can attach to the type name.
     */
    companion object
}
