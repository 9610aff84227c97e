/*
 * Recovers from live-window errors by preparing again at the default start position, keeping the
 * current auto-play setting, and sets no meaningful retry cap.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlaybackException.ErrorBehindLiveWindow
import ru.yandex.video.player.PlaybackException.HLSLiveRequestsStartOutOfLiveWindow
import ru.yandex.video.player.error_handling.ErrorHandlingDecision.RepeatPrepare
import ru.yandex.video.player.error_handling.ErrorHandlingResult.Handled
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.AUTO_PLAY_CURRENT
import ru.yandex.video.player.error_handling.ErrorHandlingRule.Companion.DEFAULT_START_POSITION

/**
 * Int.MAX_VALUE is passed as maxRetryCount, so the limit is in practice never reached. This rule
 * also has no reset hook.
 */
public class OutOfLiveWindowHandlingRule : BaseErrorHandlingRule(Int.MAX_VALUE) {

    override val supportedTypes: List<Class<out PlaybackException>> =
        listOf(ErrorBehindLiveWindow::class.java, HLSLiveRequestsStartOutOfLiveWindow::class.java)

    /**
     * Uses DEFAULT_START_POSITION rather than CURRENT_START_POSITION, which the other rules use,
     * so the retry does not reuse the position that failed.
     */
    override val handlingResult: ErrorHandlingResult
        = Handled(
            decision = RepeatPrepare(
                startPositionDecision = DEFAULT_START_POSITION,
                playWhenReadyDecision = AUTO_PLAY_CURRENT
            ),
            rule = this
        )
}
