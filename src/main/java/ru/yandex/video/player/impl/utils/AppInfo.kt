/*
 * Immutable value bundling an application id, version name and version code.
 */
package ru.yandex.video.player.impl.utils

data class AppInfo(
        val applicationId: String,
        val appVersionName: String,
        val appVersionCode: Long
)
