/*
 * Defines a rule for two DRM exception types, session errors and DRM proxy connection errors,
 * whose result asks for a repeat prepare from the current start position with the current
 * auto-play setting.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * При ошибке DRM-сессии или соединения с DRM-прокси повторно подготавливаем плеер,
 * не более [MAX_REPLAY_COUNT_ON_DRM_ERROR] раз.
 */
class DrmErrorHandlingRule : BaseErrorHandlingRule(MAX_REPLAY_COUNT_ON_DRM_ERROR) {

    override val supportedTypes: List<Class<out PlaybackException>> = listOf(
        PlaybackException.DrmThrowable.ErrorSession::class.java,
        PlaybackException.DrmThrowable.ErrorDrmProxyConnection::class.java
    )

    /**
     * One Handled instance is created at construction, with this rule as its second argument, and
     * the same instance is returned for every match.
     */
    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Handled(
        ErrorHandlingDecision.RepeatPrepare(ErrorHandlingRule.CURRENT_START_POSITION, ErrorHandlingRule.AUTO_PLAY_CURRENT),
        this
    )

    companion object {
        private const val MAX_REPLAY_COUNT_ON_DRM_ERROR = 2
    }
}
