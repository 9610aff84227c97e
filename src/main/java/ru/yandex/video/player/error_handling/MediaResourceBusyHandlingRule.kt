/*
 * Prepares again when DRM reports a busy media resource, keeping the current position and
 * auto-play setting. The rule is both an error rule, with a limit of 2 retries, and a player
 * observer.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlaybackException.DrmThrowable.MediaResourceBusy
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.error_handling.ErrorHandlingDecision.RepeatPrepare
import ru.yandex.video.player.error_handling.ErrorHandlingResult.Handled
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.AUTO_PLAY_CURRENT
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.CURRENT_START_POSITION

public class MediaResourceBusyHandlingRule<H> : BaseErrorHandlingRule(
    maxRetryCount = MAX_REPLAY_COUNT_ON_RESOURCE_BUSY_ERROR
), PlayerObserver<H> {

    override val supportedTypes: List<Class<out PlaybackException>>
        = listOf(MediaResourceBusy::class.java)

    /**
     * Built once at construction. Every handled busy error returns this same Handled instance,
     * with this rule attached.
     */
    override val handlingResult: ErrorHandlingResult
        = Handled(
            decision = RepeatPrepare(
                startPositionDecision = CURRENT_START_POSITION,
                playWhenReadyDecision = AUTO_PLAY_CURRENT
            ),
            rule = this
        )

    /**
     * The resume callback clears the base rule's retry count, so a busy error after a resume
     * starts counting from zero again.
     */
    override fun onResumePlayback() {
        resetRetryCount()
    }

    companion object {
        private const val MAX_REPLAY_COUNT_ON_RESOURCE_BUSY_ERROR = 2
    }
}
