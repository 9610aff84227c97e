/*
 * Holds the data for a settings row that opens a section, optionally showing its currently chosen
 * value.
 */
package com.yandex.cloud.video.player.ui.settings.item.section

import com.yandex.cloud.video.player.ui.settings.item.SettingsItem

internal data class SettingSectionItem(
    override val id: String,
    val title: String,
    val action: String,
    val selectedValue: String? = null
) : SettingsItem
