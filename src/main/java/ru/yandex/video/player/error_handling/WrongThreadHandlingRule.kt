/*
 * Marks callbacks made on the wrong thread as ignored, with a message saying the error serves
 * internal debugging. Its priority is Int.MAX_VALUE.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

internal class WrongThreadHandlingRule : BaseErrorHandlingRule(
    handlingPriority = Int.MAX_VALUE
) {

    override val supportedTypes: List<Class<out PlaybackException>> =
        listOf(PlaybackException.WrongCallbackThread::class.java)

    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Ignored(DEBUG_USAGE_MSG)

    private companion object {

        const val DEBUG_USAGE_MSG: String = "This error's purpose is internal debug"
    }
}
