/*
 * Binds a section row of the settings list and reports clicks on it. The click listener is
 * installed once in init and reads currentItem when the click happens, so a recycled holder always
 * reports the item bound last. onBind replaces that item, writes text only where it differs from
 * what is shown, and shows or hides the value and arrow together.
 */
package com.yandex.cloud.video.player.ui.settings.item.section

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.yandex.cloud.video.player.ui.R as AppResources
import com.yandex.cloud.video.player.ui.settings.SettingsViewHolder

internal class SettingSectionViewHolder(
    onClickListener: (section: String, action: String) -> Unit,
    itemView: View
) : SettingsViewHolder<SettingSectionItem>(itemView) {

    private val title: TextView = itemView.findViewById(
        AppResources.id.cloud_video_player_settings_section_title
    )
    private val selectedValue: TextView = itemView.findViewById(
        AppResources.id.cloud_video_player_settings_section_value
    )
    private val nextIcon: ImageView = itemView.findViewById(
        AppResources.id.cloud_video_player_settings_section_next_icon
    )
    /**
     * Stays null until the first onBind, so a click before any bind calls nothing.
     */
    private var currentItem: SettingSectionItem? = null

    init {
        itemView.setOnClickListener {
            // The listener receives the title as the section name, not the item id.
            currentItem?.let { item ->
                onClickListener(item.title, item.action)
            }
        }
    }

    override fun onBind(item: SettingSectionItem) {
        currentItem = item
        if (title.text != item.title) {
            title.text = item.title
        }

        // A null or empty value hides both the value text and the next arrow.
        val hasSelectedValue = !item.selectedValue.isNullOrEmpty()
        if (hasSelectedValue) {
            nextIcon.isVisible = true
            selectedValue.isVisible = true
        } else {
            nextIcon.isVisible = false
            selectedValue.isVisible = false
        }

        // The text is still written when the value is null, so a previous item's value does not
        // linger after recycling.
        if (selectedValue.text != item.selectedValue) {
            selectedValue.text = item.selectedValue
        }
    }
}
