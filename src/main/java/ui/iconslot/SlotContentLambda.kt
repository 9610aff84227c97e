/*
 * Provides composable slot content that draws one of two icons with 16dp padding, picked by an
 * integer variant; the companion holds ready instances for both.
 */
package ui.iconslot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Содержимое слота с иконкой: вариант 0 — замок, любой другой — человек
class SlotContentLambda(private val variant: Int) {
    /**
     * The String argument is unused; variant is fixed at construction, so an instance always draws
     * the same icon.
     */
    val content: @Composable (String) -> Unit = {
        when (variant) {
            0 -> ExtraIcons.PrimaryIcon(
                painter = asset_ic_padlock_dp32_odts,
                modifier = Modifier.padding(16.dp)
            )
            else -> ExtraIcons.PrimaryIcon(
                painter = asset_ic_person_black_dp32_odts,
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    companion object {
        val padlock = SlotContentLambda(0)
        val person = SlotContentLambda(1)
    }
}
