package ru.yandex.video.player.tracking

/** A media load that failed but that playback may survive. */
data class LoadError(
    val uri: String?,
    val trackType: String?,
    @Transient val throwable: Throwable?,
) {
    val exceptionMessage: String? = throwable?.let { "${it.javaClass.simpleName}: ${it.message}" }
}
