/*
 * Binds one selectable option row and reports clicks with the option title. As in other rows, the
 * click listener is set up once and reads currentItem at click time, so clicks before the first
 * bind do nothing. onBind reads the icon's current visibility as a selected flag and changes the
 * icon only when that flag differs from item.isSelected.
 */
package com.yandex.cloud.video.player.ui.settings.item.value

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.cloud.video.player.ui.R as AppResources
import com.yandex.cloud.video.player.ui.settings.SettingsViewHolder

internal class SettingValueViewHolder(
    onClickListener: (value: String) -> Unit,
    itemView: View
) : SettingsViewHolder<SettingValueItem>(itemView) {

    private val title: TextView = itemView.findViewById(
        AppResources.id.cloud_video_player_settings_value_item_title
    )
    private val selectedIcon: ImageView = itemView.findViewById(
        AppResources.id.cloud_video_player_settings_value_check_icon
    )

    private var currentItem: SettingValueItem? = null

    init {
        itemView.setOnClickListener {
            currentItem?.let { item ->
                onClickListener(item.title)
            }
        }
    }

    override fun onBind(item: SettingValueItem) {
        this.currentItem = item
        if (title.text != item.title) {
            title.text = item.title
        }
        // VISIBLE reads as selected, while INVISIBLE or GONE read as not selected.
        val isCurrentIconSelected = selectedIcon.visibility.toBoolean()
        // For example, an icon that is INVISIBLE with isSelected true gives false against true, so
        // the icon is set to VISIBLE.
        if (isCurrentIconSelected != item.isSelected) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // either way.
            selectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    // A view counts as selected only while it is fully visible.
    private fun Int.toBoolean(): Any = this == View.VISIBLE
}
