package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerObserver

/**
 * Обработка ошибки при чтении из кеша. Делаем один повтор
 * подготовки плеера, счётчик повторов сбрасывается при возобновлении воспроизведения.
 */
class CacheErrorHandlingRule<H : Any> : BaseErrorHandlingRule(
    MAX_REPLAY_COUNT_ON_CACHE_ERROR
), PlayerObserver<H> {

    /**
     * Only cache read errors match this rule; other exception types pass through as not handled.
     */
    override val supportedTypes = listOf(PlaybackException.ErrorCache::class.java)

    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Handled(
        ErrorHandlingDecision.RepeatPrepare(ErrorHandlingRule.CURRENT_START_POSITION, ErrorHandlingRule.AUTO_PLAY_CURRENT),
        this
    )

    /**
     * Resuming playback clears the retry counter, so a later cache error gets its single repeat
     * prepare again.
     */
    override fun onResumePlayback() {
        resetRetryCount()
    }

    companion object {
        /**
         * One repeat prepare per playback stretch; a second cache error before resume is not
         * retried.
         */
        private const val MAX_REPLAY_COUNT_ON_CACHE_ERROR = 1
    }
}
