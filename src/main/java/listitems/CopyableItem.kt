/*
 * List row pairing displayable data with a copy-click callback.
 */
package listitems

import app.ui.compose2.TextProvider

data class CopyableItem(val data: TextProvider, val onCopyClick: () -> Unit) : ListItem {
    override fun toString() = "CopyableData(data=$data, onCopyClick=$onCopyClick)"
}
