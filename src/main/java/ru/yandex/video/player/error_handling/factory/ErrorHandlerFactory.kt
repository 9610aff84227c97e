/*
 * Builds an ErrorHandler of handler type H from a player strategy and the concurrent player state
 * provider, which is imported under the name ConcurrentPlayerStateManager.
 */
package ru.yandex.video.player.error_handling.factory

import ru.yandex.video.player.PlayerStrategy
import ru.yandex.video.player.error_handling.ErrorHandler
import ru.yandex.video.player.impl.concurrent.ConcurrentPlayerStateProvider as ConcurrentPlayerStateManager

internal interface ErrorHandlerFactory<H : Any> {

    fun create(playerStrategy: PlayerStrategy<*>, concurrentPlayerStateManager: ConcurrentPlayerStateManager): ErrorHandler<H>
}
