package listitems

import app.ui.compose2.StyledText

data class CopyableItem(val data: StyledText, val onCopyClick: () -> Unit) : ListItem {
    /**
     * Output uses the CopyableData label rather than the class name.
     */
    override fun toString() = "CopyableData(data=$data, onCopyClick=$onCopyClick)"
}
