/*
 * Rows match by id and count as unchanged only when equal. Changed rows get a SettingsPayload
 * holding both versions.
 */
package com.yandex.cloud.video.player.ui.settings.item

import androidx.recyclerview.widget.DiffUtil

internal class SettingsItemDiffUtilCallback internal constructor() : DiffUtil.ItemCallback<SettingsItem>() {

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The result is never null, so every changed row reaches the adapter's payload bind.
     */
    override fun getChangePayload(oldItem: SettingsItem, newItem: SettingsItem): Any {
        return SettingsPayload(
            oldItem = oldItem,
            newItem = newItem,
        )
    }
}
