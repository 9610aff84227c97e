package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * One way of handling playback errors of some kinds. The handler asks the rules in order of
 * their priority (lower first) and takes the result of the first that can handle the error.
 */
interface ErrorHandlingRule {
    val handlingPriority: Int

    fun canErrorBeHandled(playbackException: PlaybackException): Boolean

    fun apply(playbackException: PlaybackException): ErrorHandlingResult

    companion object {
        /** Start again where the playback stood when the error came. */
        val CURRENT_START_POSITION: ErrorHandlingDecision.StartPosition = ErrorHandlingDecision.StartPosition.CURRENT

        /** Start again at the source's default position (the live edge of a live stream). */
        val DEFAULT_START_POSITION: ErrorHandlingDecision.StartPosition = ErrorHandlingDecision.StartPosition.DEFAULT

        /** Keep playing if the player was playing, stay paused if it was paused. */
        val AUTO_PLAY_CURRENT: ErrorHandlingDecision.PlayWhenReady = ErrorHandlingDecision.PlayWhenReady.CURRENT
    }
}
