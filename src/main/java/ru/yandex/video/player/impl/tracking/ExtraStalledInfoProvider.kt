/*
 * Gives an optional external stalled duration and an extra internal one.
 */
package ru.yandex.video.player.impl.tracking

interface ExtraStalledInfoProvider {
    val externalStalledDuration: Long?
    val extraInternalStalledDuration: Long
}
