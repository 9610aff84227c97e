/*
 * Base holder for settings rows. Subclasses implement a full bind, and by default a payload update
 * just binds the payload's new item.
 */
package com.yandex.cloud.video.player.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.cloud.video.player.ui.settings.item.SettingsItem
import com.yandex.cloud.video.player.ui.settings.item.SettingsPayload

internal abstract class SettingsViewHolder<T : SettingsItem> internal constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(item: T)

    open fun onBindPayload(payload: SettingsPayload<T>) {
        onBind(payload.newItem)
    }
}
