/*
 * Reads the uuid from AppMetrica's getUuid on every property access, with no caching.
 */
package ru.yandex.video.player.provider.internal

import android.content.Context
import io.appmetrica.analytics.AppMetricaYandex

internal class UuidProviderImpl(private val context: Context) : UuidProvider {
    override val uuid: String get() = AppMetricaYandex.getUuid(context)
}
