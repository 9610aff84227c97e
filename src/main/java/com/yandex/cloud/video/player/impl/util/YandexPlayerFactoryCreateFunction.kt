/*
 * Public entry point that returns a new player factory on every call. @Keep stops code shrinking
 * from removing or renaming the function.
 */
package com.yandex.cloud.video.player.impl.util

import androidx.annotation.Keep
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.impl.domain.factory.CloudVideoPlayerFactoryImpl

/**
 * Функция, создающая фабрику для создания экземпляров YandexPlayer
 */
@Keep
public fun getCloudVideoPlayerFactory(): CloudVideoPlayerFactory {
    return CloudVideoPlayerFactoryImpl()
}
