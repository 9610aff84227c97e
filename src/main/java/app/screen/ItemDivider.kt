package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors

// Rounded placeholder bar shown as a lazy list item.
val ItemDivider: @Composable LazyItemScope.(index: Int) -> Unit = {
    Box(
        modifier = Modifier
            .background(LocalColors.current.fillColors.secondary, RoundedCornerShape(4.dp))
            .height(24.dp)
            .fillMaxWidth()
    )
}
