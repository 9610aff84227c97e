package ru.yandex.video.player.provider

/** Gives a value on request. */
fun interface Supplier<T> {
    fun get(): T
}
