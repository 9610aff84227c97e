/*
 * Draws the web sheet's top strip: a full-width row that can be tapped, with a small rounded bar
 * centred in it.
 */
package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The web sheet's header: the sheet's grab handle; a tap on it closes the sheet. */
@Composable
fun SlothHeader(onClose: () -> Unit) {
    // clickable comes before padding, so the whole strip, including 12dp above and below the bar,
    // takes the tap, not only the 4dp bar.
    Box(Modifier.fillMaxWidth().clickable(onClick = onClose).padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        // The bar is 32 by 4dp. A 2dp corner radius is half its height, so its ends are fully
        // round.
        Box(Modifier.size(32.dp, 4.dp).background(Color.LightGray, RoundedCornerShape(2.dp)))
    }
}
