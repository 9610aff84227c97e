/*
 * Old and new versions of one changed row, handed to payload binds.
 */
package com.yandex.cloud.video.player.ui.settings.item

internal data class SettingsPayload<T : SettingsItem> internal constructor(
    val oldItem: T,
    val newItem: T,
)
