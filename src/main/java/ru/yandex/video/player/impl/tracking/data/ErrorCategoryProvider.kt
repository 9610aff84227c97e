package ru.yandex.video.player.impl.tracking.data

/** Sorts an error into one of the categories the tracking and the cloud player tell apart. */
interface ErrorCategoryProvider {
    fun getCategory(throwable: Throwable): String
}
