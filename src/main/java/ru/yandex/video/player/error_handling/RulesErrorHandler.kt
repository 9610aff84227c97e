package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer

/**
 * Hands an error to the rules in order of priority (lower first, then the list order); the first
 * rule that can handle it decides. An error no rule takes goes to the external handler, and is
 * not handled when that one declines too. Rules that observe the player (to reset their retry
 * count when playback resumes) are attached to it.
 */
class RulesErrorHandler<H : Any>(
    rules: List<ErrorHandlingRule>,
    private val externalErrorHandler: ExternalErrorHandler = DummyExternalErrorHandler(),
) : ErrorHandler<H> {

    private val sortedRules = rules.withIndex()
        .sortedWith(compareBy({ it.value.handlingPriority }, { it.index }))
        .map { it.value }
    private var player: YandexPlayer<H>? = null

    override fun handleException(
        playbackException: PlaybackException,
        currentParams: PlayerAnalyticsObserver.PreparingParams,
        errorSource: ErrorSource
    ): ErrorHandlingResult {
        val rule = sortedRules.firstOrNull { it.canErrorBeHandled(playbackException) }
        if (rule != null) return rule.apply(playbackException)
        return if (externalErrorHandler.onPlaybackError(playbackException)) {
            ErrorHandlingResult.HandledByExternalErrorHandler
        } else {
            ErrorHandlingResult.NotHandled
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachTo(yandexPlayer: YandexPlayer<H>) {
        detachFromPlayer()
        player = yandexPlayer
        sortedRules.filterIsInstance<PlayerObserver<*>>().forEach { yandexPlayer.addObserver(it as PlayerObserver<in H>) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun detachFromPlayer() {
        val attached = player ?: return
        sortedRules.filterIsInstance<PlayerObserver<*>>().forEach { attached.removeObserver(it as PlayerObserver<in H>) }
        player = null
    }

    companion object {
        /** The rules a player handles its errors with unless told otherwise. */
        fun <H : Any> defaultRules(): List<ErrorHandlingRule> = listOf(
            CancellationHandlingRule(),
            WrongThreadHandlingRule(),
            SeekFailureHandlingRule(),
            OutOfLiveWindowHandlingRule(),
            ChangesInManifestHandlingRule(),
            PreloadedLiveDashManifestHandlingRule(),
            ErrorBehindLiveWindowFromPreloadedLiveDashManifestHandlingRule(),
            NoPrepareHandlingRule<H>(),
            CacheErrorHandlingRule<H>(),
            DrmErrorHandlingRule(),
            MediaResourceBusyHandlingRule<H>(),
            InstantiatingDecoderHandlingRule(),
        )
    }
}
