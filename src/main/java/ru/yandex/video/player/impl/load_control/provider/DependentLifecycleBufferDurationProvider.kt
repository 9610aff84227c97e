/*
 * Buffer duration provider that also needs start and release calls with a player.
 */
package ru.yandex.video.player.impl.load_control.provider

internal interface DependentLifecycleBufferDurationProvider : DependentLifecycle,
    BufferDurationProvider
