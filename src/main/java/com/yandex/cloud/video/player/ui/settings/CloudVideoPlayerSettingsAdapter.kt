/*
 * Shows SettingsItem rows in a RecyclerView and delegates each row kind to a pluggable factory.
 * For each position, getItemViewType picks the first factory that accepts the item. It then gets
 * an integer type for that factory's class from the shared ItemViewTypeHolder. onCreateViewHolder
 * maps that integer back to the factory. List diffing goes through SettingsItemDiffUtilCallback,
 * whose payloads let a holder update from a SettingsPayload instead of doing a full bind.
 */
package com.yandex.cloud.video.player.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.yandex.cloud.video.player.ui.settings.item.SettingsItem
import com.yandex.cloud.video.player.ui.settings.item.SettingsItemDiffUtilCallback
import com.yandex.cloud.video.player.ui.settings.item.SettingsPayload

internal class CloudVideoPlayerSettingsAdapter internal constructor(
    private val viewHolderFactories: List<ViewHolderFactory<out SettingsItem>>,
) : ListAdapter<SettingsItem, SettingsViewHolder<SettingsItem>>(SettingsItemDiffUtilCallback()) {

    private val itemViewTypeHolder: ItemViewTypeHolder = ItemViewTypeHolder()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingsViewHolder<SettingsItem> {
        // A null lookup means the type was never registered through this adapter's
        // getItemViewType.
        return itemViewTypeHolder.getViewHolderFactory(viewType)?.createViewHolder(
            parent = parent,
            inflater = LayoutInflater.from(parent.context)
        ) ?: throw IllegalAccessException(
            "No view holder factory for this view. Probably `RecyclerView.ViewHolder#" +
                    "getItemViewType() wasn't called`"
        )
    }

    override fun onBindViewHolder(holder: SettingsViewHolder<SettingsItem>, position: Int) {
        val item = getItem(position) as SettingsItem
        holder.onBind(item)
    }

    override fun onBindViewHolder(
        holder: SettingsViewHolder<SettingsItem>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val payload = if (payloads.isEmpty()) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            payloads[0] as? SettingsPayload<SettingsItem>
        }
        // Only the first payload is read. With no payloads, or when it is not a SettingsPayload, a
        // full bind runs.
        payload?.let { holder.onBindPayload(it) } ?: onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as SettingsItem

        // first throws if no factory accepts the item, so the factory list must cover every item
        // kind. When several factories match, list order decides.
        return itemViewTypeHolder.getItemViewType(
            viewHolderFactory = viewHolderFactories.first { it.isApplicable(item) },
        )
    }
}
