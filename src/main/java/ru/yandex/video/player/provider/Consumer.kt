package ru.yandex.video.player.provider

/** Takes a value. */
fun interface Consumer<T> {
    fun accept(value: T)
}
