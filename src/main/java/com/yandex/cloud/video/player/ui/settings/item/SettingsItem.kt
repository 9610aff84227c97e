/*
 * Base type for settings rows, where id identifies a row across list updates.
 */
package com.yandex.cloud.video.player.ui.settings.item

internal interface SettingsItem {
    val id: String
}
