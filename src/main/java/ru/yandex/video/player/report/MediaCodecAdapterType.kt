/*
 * Marks Int value parameters that take one of these four adapter-type codes, 0 through 3, visible
 * at runtime.
 */
package ru.yandex.video.player.report

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class MediaCodecAdapterType {
    companion object Constants {
        const val SYNCHRONOUS = 0
        const val ASYNCHRONOUS = 1
        const val SYNCHRONOUS_RECOVERABLE = 2
        const val ASYNCHRONOUS_RECOVERABLE = 3
    }
}
