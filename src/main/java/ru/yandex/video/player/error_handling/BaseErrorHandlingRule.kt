package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * A rule that handles the errors of its supportedTypes (and their subclasses) with a fixed
 * result, at most maxRetryCount times until resetRetryCount is called.
 */
abstract class BaseErrorHandlingRule(
    private val maxRetryCount: Int = Int.MAX_VALUE,
    override val handlingPriority: Int = 0
) : ErrorHandlingRule {

    abstract val supportedTypes: List<Class<out PlaybackException>>

    abstract val handlingResult: ErrorHandlingResult

    @Volatile
    private var retryCount = 0

    protected fun isTypeSupported(playbackException: PlaybackException): Boolean =
        supportedTypes.any { it.isInstance(playbackException) }

    override fun canErrorBeHandled(playbackException: PlaybackException): Boolean =
        isTypeSupported(playbackException) && retryCount < maxRetryCount

    override fun apply(playbackException: PlaybackException): ErrorHandlingResult =
        if (canErrorBeHandled(playbackException)) {
            retryCount++
            handlingResult
        } else {
            ErrorHandlingResult.NotHandled
        }

    fun resetRetryCount() {
        retryCount = 0
    }
}
