package ru.yandex.video.data

/** How a source starts: at which position (null: the default one) and whether it plays at once. */
data class PlaybackParameters(
    val startPosition: Long? = null,
    val startWhenReady: Boolean = true
) {
    /** The same flag under the name the prepare config reads. */
    val autoPlay: Boolean get() = startWhenReady
}
