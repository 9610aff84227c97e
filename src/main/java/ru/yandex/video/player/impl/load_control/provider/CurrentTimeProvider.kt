/*
 * Lifecycle-bound source of a current time value in milliseconds.
 */
package ru.yandex.video.player.impl.load_control.provider

internal interface CurrentTimeProvider : DependentLifecycle {

    val currentTimeMs: Long
}
