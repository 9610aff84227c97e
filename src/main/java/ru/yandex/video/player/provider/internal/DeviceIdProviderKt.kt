/*
 * Lets callers pass a Context to DeviceIdProviderImpl through the companion, as
 * DeviceIdProvider.provideContext(context).
 */
@file:JvmName("DeviceIdProviderKt")

package ru.yandex.video.player.provider.internal

import android.content.Context

fun DeviceIdProvider.Companion.provideContext(context: Context) {
    DeviceIdProviderImpl.provideContext(context)
}
