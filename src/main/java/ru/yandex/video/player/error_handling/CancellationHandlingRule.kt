/*
 * Describes a rule that matches only PlaybackException.Cancellation and answers it with an Ignored
 * result carrying a fixed message, passing Int.MAX_VALUE to the base constructor.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * Ошибки [PlaybackException.Cancellation] игнорируются с сообщением [ERROR_CANCEL_MSG].
 */
class CancellationHandlingRule : BaseErrorHandlingRule(Int.MAX_VALUE) {

    override val supportedTypes: List<Class<out PlaybackException>> = listOf(PlaybackException.Cancellation::class.java)

    /**
     * Built once and returned for every matching error.
     */
    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Ignored(ERROR_CANCEL_MSG)

    private companion object {
        @Deprecated("Is used only in tests")
        const val ERROR_CANCEL_MSG = "Encountered CancellationException"
    }
}
