/*
 * Tests RulesErrorHandler with small rule lists. Each error goes through handleException with the
 * same preparing params and ErrorSource.Player. A result is Handled with a decision, NotHandled,
 * or HandledByExternalErrorHandler when the external predicate accepts the error.
 */
package ru.yandex.video.player.error_handling

import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver

@RunWith(RobolectricTestRunner::class)
class RulesErrorHandlerTest {

    private val params = PlayerAnalyticsObserver.PreparingParams(null, null, true)

    private fun handle(handler: RulesErrorHandler<Player>, error: PlaybackException) =
        handler.handleException(error, params, ErrorSource.Player)

    @Test
    fun noPrepareIsRetriedOnceFromTheCurrentPositionUntilPlaybackResumes() {
        val noPrepare = NoPrepareHandlingRule<Player>()
        // CancellationHandlingRule comes before noPrepare in the list.
        val handler = RulesErrorHandler<Player>(listOf(CancellationHandlingRule(), noPrepare))

        // The first stuck-playlist error asks for a fresh prepare that keeps the current position
        // and the current play-when-ready state.
        val first = handle(handler, PlaybackException.ErrorPlaylistStuck())
        assertEquals(
            ErrorHandlingDecision.RepeatPrepare(
                ErrorHandlingDecision.StartPosition.CURRENT,
                ErrorHandlingDecision.PlayWhenReady.CURRENT
            ),
            (first as ErrorHandlingResult.Handled).decision
        )
        // Once one retry has been given, a no-prepare error is not handled again.
        assertEquals(ErrorHandlingResult.NotHandled, handle(handler, PlaybackException.ErrorNoPrepare()))

        // onResumePlayback resets noPrepare, so the next no-prepare error is handled again.
        noPrepare.onResumePlayback()
        assertTrue(handle(handler, PlaybackException.ErrorNoPrepare()) is ErrorHandlingResult.Handled)
    }

    @Test
    fun rulesAreAskedByPriorityAndUnknownErrorsGoToTheExternalHandler() {
        // The external handler accepts only ErrorCache, so any other error no rule takes ends as
        // NotHandled.
        val handler = RulesErrorHandler<Player>(
            listOf(OutOfLiveWindowHandlingRule(), SeekFailureHandlingRule()),
            externalErrorHandler = { it is PlaybackException.ErrorCache }
        )

        // Falling behind the live window restarts preparation from the default position.
        val live = handle(handler, PlaybackException.ErrorBehindLiveWindow()) as ErrorHandlingResult.Handled
        assertEquals(ErrorHandlingDecision.StartPosition.DEFAULT, (live.decision as ErrorHandlingDecision.RepeatPrepare).startPositionDecision)
        // A failed seek is turned into playing from the live edge.
        assertEquals(ErrorHandlingDecision.PlayFromLive, (handle(handler, PlaybackException.ErrorSeekPosition()) as ErrorHandlingResult.Handled).decision)
        assertEquals(ErrorHandlingResult.HandledByExternalErrorHandler, handle(handler, PlaybackException.ErrorCache()))
        // No rule takes a renderer error and the external predicate returns false for it.
        assertEquals(ErrorHandlingResult.NotHandled, handle(handler, PlaybackException.ErrorInRenderer(null)))
    }
}
