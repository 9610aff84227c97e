/*
 * One row kind: it decides which settings items it accepts and builds the holders that display
 * them.
 */
package com.yandex.cloud.video.player.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.cloud.video.player.ui.settings.item.SettingsItem

internal interface ViewHolderFactory<T : SettingsItem> {

    fun isApplicable(item: SettingsItem): Boolean

    fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
    ): SettingsViewHolder<T>
}
