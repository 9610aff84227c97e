package ru.yandex.video.player.error_handling

/** What the player does after a handled error. */
sealed class ErrorHandlingDecision {

    enum class StartPosition { CURRENT, DEFAULT }

    enum class PlayWhenReady { CURRENT, PLAY, PAUSE }

    /** Prepares the current source again, optionally asking for H.264 instead of HEVC. */
    data class RepeatPrepare(
        val startPositionDecision: StartPosition,
        val playWhenReadyDecision: PlayWhenReady,
        val preferH264: Boolean = false
    ) : ErrorHandlingDecision()

    /** Moves to the live edge and plays. */
    object PlayFromLive : ErrorHandlingDecision()
}
