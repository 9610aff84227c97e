package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column

/**
 * A confirmation dialog, shown while [visible]: its title, text and one button per action;
 * dismissing it runs [onDismiss].
 */
@Composable
fun ConfirmationDialog(
    visible: Boolean,
    title: String,
    text: String,
    onDismiss: () -> Unit,
    vararg actions: DialogAction,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            Column {
                for (action in actions) {
                    TextButton(onClick = action.onClick) { Text(action.title) }
                }
            }
        },
    )
}
