/*
 * Turns a snapshot list into lazy-list content, with one ListItemRow per entry, so list changes
 * recompose the rows.
 */
package app.filters.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.screens.ListItem

internal fun itemsListContent(listItems: SnapshotStateList<ListItem>): LazyListScope.() -> Unit = {
    items(
        items = listItems,
        contentType = { listItems.javaClass }
    ) { item ->
        ListItemRow(item)
    }
}
