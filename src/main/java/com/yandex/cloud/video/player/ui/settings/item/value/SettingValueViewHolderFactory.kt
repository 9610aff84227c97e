/*
 * Supplies option rows to the settings list. isApplicable picks this factory for SettingValueItem
 * entries, and createViewHolder inflates the value row layout for each new holder. It hands every
 * holder the same callback, which receives the clicked option's title.
 */
package com.yandex.cloud.video.player.ui.settings.item.value

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import com.yandex.cloud.video.player.ui.R as AppResources
import com.yandex.cloud.video.player.ui.settings.SettingsViewHolder
import com.yandex.cloud.video.player.ui.settings.ViewHolderFactory
import com.yandex.cloud.video.player.ui.settings.item.SettingsItem

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
internal class SettingValueViewHolderFactory(
    onClickListener: (value: String) -> Unit
) : ViewHolderFactory<SettingValueItem> {

    private val onClickListener = onClickListener

    override fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): SettingsViewHolder<SettingValueItem> {
        // The row is not attached here, because the list adds it itself.
        val itemView = inflater.inflate(
            AppResources.layout.cloud_video_player_settings_value_item,
            parent,
            false
        )
        return SettingValueViewHolder(onClickListener, itemView)
    }

    /**
     * Matches by runtime type, so only SettingValueItem entries get these holders.
     */
    override fun isApplicable(item: SettingsItem): Boolean = item is SettingValueItem
}
