/*
 * Gives each distinct ViewHolderFactory class a small integer view type and remembers a factory
 * for that integer, so a view type can be turned back into its factory.
 */
package com.yandex.cloud.video.player.ui.settings

import com.yandex.cloud.video.player.ui.settings.item.SettingsItem

internal class ItemViewTypeHolder {

    private val lock = Any()

    private val itemViewTypes: MutableMap<Class<out ViewHolderFactory<out SettingsItem>>, Int> =
        mutableMapOf()

    private val viewHolderFactories: MutableMap<Int, ViewHolderFactory<out SettingsItem>> =
        mutableMapOf()

    fun getItemViewType(viewHolderFactory: ViewHolderFactory<out SettingsItem>): Int {
        synchronized(lock) {
            return itemViewTypes.getOrPut(viewHolderFactory::class.java) {
                // Types are handed out as 0, 1, 2 in order of first use. Another instance of an
                // already-known class gets the existing type and does not replace the stored
                // factory.
                val itemViewType = itemViewTypes.size
                viewHolderFactories[itemViewType] = viewHolderFactory
                itemViewType
            }
        }
    }

    fun getViewHolderFactory(itemViewType: Int): ViewHolderFactory<SettingsItem>? {
        @Suppress("UNCHECKED_CAST")
        return viewHolderFactories[itemViewType] as? ViewHolderFactory<SettingsItem>
    }
}
