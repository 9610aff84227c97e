/*
 * Declares the contract for error handlers bound to a YandexPlayer: attachTo and detachFromPlayer
 * manage the binding, and handleException turns each playback exception, its preparing params and
 * its source into an ErrorHandlingResult.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.YandexPlayer

/**
 * Интерфейс для обработки исключений воспроизведения.
 */
interface ErrorHandler<H : Any> {

    /**
     * Обработать ошибку
     */
    fun handleException(
        playbackException: PlaybackException,
        currentParams: PlayerAnalyticsObserver.PreparingParams,
        errorSource: ErrorSource
    ): ErrorHandlingResult

    fun attachTo(yandexPlayer: YandexPlayer<H>)

    fun detachFromPlayer()
}
