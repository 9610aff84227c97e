/*
 * Answers seek-position errors with a decision to play from the live position. Its priority is
 * Int.MAX_VALUE, the largest value an Int can hold.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

internal class SeekFailureHandlingRule : BaseErrorHandlingRule(
    handlingPriority = Int.MAX_VALUE
) {

    override val supportedTypes: List<Class<out PlaybackException>> =
        listOf(PlaybackException.ErrorSeekPosition::class.java)

    override val handlingResult: ErrorHandlingResult =
        ErrorHandlingResult.Handled(ErrorHandlingDecision.PlayFromLive, this)
}
