package ru.yandex.video.player.ugc_live

/** Told how many people watch the live stream now. */
fun interface ViewersCountChangeListener {
    fun onViewersCountChanged(viewersCount: Long)
}
