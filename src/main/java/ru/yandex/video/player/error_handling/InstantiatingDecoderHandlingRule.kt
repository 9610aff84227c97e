/*
 * Handles failures to create a decoder by asking the player to prepare again from the current
 * start position, keeping its current auto-play setting. The retry limit of 3 goes to the base
 * rule. The handling result is built once, when the rule is constructed, and carries this rule as
 * the one that made the decision.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlaybackException.ErrorInstantiatingDecoder
import ru.yandex.video.player.error_handling.ErrorHandlingDecision.RepeatPrepare
import ru.yandex.video.player.error_handling.ErrorHandlingResult.Handled
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.AUTO_PLAY_CURRENT
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.CURRENT_START_POSITION

/**
 * Strategy to handle instantiating decoder errors.
 *
 * @see ErrorInstantiatingDecoder
 */
public class InstantiatingDecoderHandlingRule : BaseErrorHandlingRule(
    maxRetryCount = MAX_REPLAY_COUNT_ON_INSTANTIATING_DECODER_ERROR
) {

    override val supportedTypes: List<Class<out PlaybackException>>
        = listOf(ErrorInstantiatingDecoder::class.java)

    override val handlingResult: ErrorHandlingResult
        = Handled(
            decision = RepeatPrepare(
                startPositionDecision = CURRENT_START_POSITION,
                playWhenReadyDecision = AUTO_PLAY_CURRENT
            ),
            rule = this
        )

    companion object {
        // Passed as maxRetryCount. This class has no reset of its own because, unlike two of the
        // other rules here, it does not observe the player.
        private const val MAX_REPLAY_COUNT_ON_INSTANTIATING_DECODER_ERROR = 3
    }
}
