/*
 * Handles one error, falling behind the live window while using a preloaded live DASH manifest, by
 * deleting that manifest from the cache carried by the exception and then returning a
 * repeat-prepare decision; any other exception yields NotHandled.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * Удаляем предзагруженный манифест из кеша и повторно подготавливаем плеер
 * с позиции по умолчанию.
 */
class ErrorBehindLiveWindowFromPreloadedLiveDashManifestHandlingRule :
    BaseErrorHandlingRule(0) {

    override val supportedTypes: List<Class<out PlaybackException>> =
        listOf(PlaybackException.ErrorGeneric.ErrorBehindLiveWindowFromPreloadedLiveDashManifest::class.java)

    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Handled(
        ErrorHandlingDecision.RepeatPrepare(ErrorHandlingRule.DEFAULT_START_POSITION, ErrorHandlingRule.AUTO_PLAY_CURRENT),
        this
    )

    /**
     * Only the exception type is consulted here, so the 0 passed to the base constructor plays no
     * part in this check.
     */
    override fun canErrorBeHandled(playbackException: PlaybackException): Boolean =
        isTypeSupported(playbackException)

    override fun apply(playbackException: PlaybackException): ErrorHandlingResult =
        if (canErrorBeHandled(playbackException)) {
            // This cast cannot fail, because canErrorBeHandled has just confirmed the type, and it
            // lets the next line reach cache and manifestCacheKey.
            playbackException as PlaybackException.ErrorGeneric.ErrorBehindLiveWindowFromPreloadedLiveDashManifest
            // The cache entry is removed before the result is returned, so it is already gone when
            // the RepeatPrepare decision is acted on.
            playbackException.cache.removeResource(playbackException.manifestCacheKey)
            handlingResult
        } else {
            ErrorHandlingResult.NotHandled
        }
}
