/*
 * Maps playback errors to a repeat-prepare at the current position that keeps the current
 * auto-play choice and prefers H.264. After the base check, invalid stream URLs are rejected.
 * Decoder-instantiation and renderer errors pass only when their decoder name mentions HEVC or
 * H.265, and all other errors pass.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

internal class PreferH264HandlingRule : BaseErrorHandlingRule(
    handlingPriority = 1
) {

    override val supportedTypes: List<Class<out PlaybackException>> = listOf(PlaybackException::class.java)

    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Handled(
        ErrorHandlingDecision.RepeatPrepare(
            startPositionDecision = ErrorHandlingRule.CURRENT_START_POSITION,
            playWhenReadyDecision = ErrorHandlingRule.AUTO_PLAY_CURRENT,
            preferH264 = true
        ),
        this
    )

    /**
     * The match ignores case, so "Dec.Hevc" matches, and a null or non-String value gives false.
     */
    private fun isHevcOrH265(decoderName: Any?) =
        decoderName is String && (decoderName.contains(
            "hevc",
            ignoreCase = true
        ) || decoderName.contains(
            "h265",
            ignoreCase = true
        ))

    override fun canErrorBeHandled(playbackException: PlaybackException): Boolean {
        return if (!super.canErrorBeHandled(playbackException)) {
            false
        } else if (playbackException is PlaybackException.UnsupportedContentException.ErrorParser.InvalidStreamUrl) {
            false
        } else if (playbackException is PlaybackException.ErrorInstantiatingDecoder) {
            isHevcOrH265(playbackException.decoderName)
        } else if (playbackException is PlaybackException.ErrorInRenderer) {
            // A missing details map or a missing key yields null, which gives false.
            isHevcOrH265(playbackException.details?.getOrDefault("decoderName", null))
        } else true
    }
}
