/*
 * Holds the data for a selectable option row, where isSelected decides whether the check icon
 * shows.
 */
package com.yandex.cloud.video.player.ui.settings.item.value

import com.yandex.cloud.video.player.ui.settings.item.SettingsItem

internal data class SettingValueItem(
    override val id: String,
    val title: String,
    val isSelected: Boolean
) : SettingsItem
