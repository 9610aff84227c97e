/*
 * Recovers from an expired preloaded live DASH manifest by removing it from the cache that the
 * exception carries. It then re-prepares from the default start position with the current
 * auto-play choice. apply evicts the manifest first and then returns the shared Handled result.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

internal class PreloadedLiveDashManifestHandlingRule : BaseErrorHandlingRule(
    handlingPriority = 0
) {

    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Handled(
        ErrorHandlingDecision.RepeatPrepare(
            startPositionDecision = ErrorHandlingRule.DEFAULT_START_POSITION,
            playWhenReadyDecision = ErrorHandlingRule.AUTO_PLAY_CURRENT
        ),
        this
    )

    override val supportedTypes: List<Class<out PlaybackException>> =
        listOf(PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired::class.java)

    override fun canErrorBeHandled(playbackException: PlaybackException): Boolean {
        // Overriding the base check means only the type filter decides here.
        return isTypeSupported(playbackException)
    }

    override fun apply(playbackException: PlaybackException): ErrorHandlingResult {
        return if (canErrorBeHandled(playbackException)) {
            (playbackException as PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired).cache.removeResource(playbackException.manifestUri)
            handlingResult
        } else ErrorHandlingResult.NotHandled
    }
}
