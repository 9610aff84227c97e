package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * При изменении количества adaptation set'ов или representation'ов в манифесте
 * повторно подготавливаем плеер с позиции по умолчанию.
 */
class ChangesInManifestHandlingRule :
    BaseErrorHandlingRule(Int.MAX_VALUE) {

    /**
     * Restarts from the default position, because the current position may not exist after the
     * manifest structure changed.
     */
    override val handlingResult: ErrorHandlingResult = ErrorHandlingResult.Handled(
        ErrorHandlingDecision.RepeatPrepare(ErrorHandlingRule.DEFAULT_START_POSITION, ErrorHandlingRule.AUTO_PLAY_CURRENT),
        this
    )

    /**
     * Either change in the adaptation set count or the representation count triggers the same
     * repeat prepare.
     */
    override val supportedTypes: List<Class<out PlaybackException>> = listOf(
        PlaybackException.AdaptationSetsCountChanged::class.java,
        PlaybackException.RepresentationCountChanged::class.java
    )
}
