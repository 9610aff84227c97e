/*
 * Forwards the surface size to YandexPlayer and treats -1 in either dimension as unbounded.
 */
package com.yandex.cloud.video.player.impl.domain.capping

import com.google.android.exoplayer2.Player

import ru.yandex.video.player.YandexPlayer

class CappingManagerImpl(
    private val internalYandexPlayer: YandexPlayer<Player>
) : CappingManager {
    override fun setSurfaceSize(width: Int, height: Int) {
        // If either side is -1, both are lifted. For example, (-1, 720) becomes (Int.MAX_VALUE,
        // Int.MAX_VALUE).
        if (width == -1 || height == -1) {
            internalYandexPlayer.setSurfaceSize(Int.MAX_VALUE, Int.MAX_VALUE)
        } else {
            internalYandexPlayer.setSurfaceSize(width, height)
        }
    }

}
