/*
 * Start and release hooks that bind an object to a player instance.
 */
package ru.yandex.video.player.impl.load_control.provider

import ru.yandex.video.player.YandexPlayer

internal interface DependentLifecycle {

    fun release(yandexPlayer: YandexPlayer<*>)

    fun start(yandexPlayer: YandexPlayer<*>)
}
