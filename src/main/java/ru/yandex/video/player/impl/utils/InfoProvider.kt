/*
 * Supplies app details and a user agent; implementers that don't override vpuid get null.
 */
package ru.yandex.video.player.impl.utils

interface InfoProvider {
    val appInfo: AppInfo
    val userAgent: String
    val vpuid: String? get() = null
}
