package ru.yandex.video.player.provider

/** A value that observers hear of, the current one first and then each change. */
interface StatefulObservable<T> {
    fun addObserver(observer: (T) -> Unit)
    fun removeObserver(observer: (T) -> Unit)
}
