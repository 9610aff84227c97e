/*
 * Forwards permission to initialize a codec to the player delegate, which is fetched from the
 * supplier on every call.
 */
package ru.yandex.video.player.impl.decoder

import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.decoder.YandexCodecManager
import ru.yandex.video.player.provider.Supplier

class YandexCodecManagerImpl(
    private val playerDelegate: Supplier<PlayerDelegate<*>>
) : YandexCodecManager {

    override fun allowInitCodec() {
        playerDelegate.get().allowInitCodec()
    }
}
