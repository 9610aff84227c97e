/*
 * Prepares again when the player reports it was not prepared, or that its playlist was reset or
 * stuck. Playback resumes from the current position with the current auto-play setting. All three
 * exception types share one handling result, built at construction with this rule attached. As a
 * player observer, the rule clears its retry count in onResumePlayback, so each resume gets a
 * fresh single retry.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlaybackException.ErrorNoPrepare
import ru.yandex.video.player.PlaybackException.ErrorPlaylistReset
import ru.yandex.video.player.PlaybackException.ErrorPlaylistStuck
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.error_handling.ErrorHandlingDecision.RepeatPrepare
import ru.yandex.video.player.error_handling.ErrorHandlingResult.Handled
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.AUTO_PLAY_CURRENT
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.CURRENT_START_POSITION

/**
 * Strategy to handle missing preparation and playlist reset or stuck errors.
 *
 * @see ErrorNoPrepare
 */
public class NoPrepareHandlingRule<H> : BaseErrorHandlingRule(
    maxRetryCount = MAX_REPLAY_COUNT_ON_ERROR
), PlayerObserver<H> {

    /**
     * Errors are matched by exception class. All three types count against this one rule's limit:
     * a reset error followed by a stuck error uses up two attempts, not one each.
     */
    override val supportedTypes: List<Class<out PlaybackException>>
        = listOf(
            ErrorNoPrepare::class.java,
            ErrorPlaylistReset::class.java,
            ErrorPlaylistStuck::class.java
        )

    override val handlingResult: ErrorHandlingResult
        = Handled(
            decision = RepeatPrepare(
                startPositionDecision = CURRENT_START_POSITION,
                playWhenReadyDecision = AUTO_PLAY_CURRENT
            ),
            rule = this
        )

    override fun onResumePlayback() {
        resetRetryCount()
    }

    companion object {
        /**
         * Retries allowed before a resume clears the count.
         */
        private const val MAX_REPLAY_COUNT_ON_ERROR = 1
    }
}
