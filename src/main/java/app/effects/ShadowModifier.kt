/*
 * Turns shadow settings into a drawBehind modifier. A remembered Paint and a BlurMaskFilter sized
 * in pixels are handed to a ShadowDrawer, which paints behind the content.
 */
package app.effects

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.screen.state.rememberObject

/**
 * Draws shadow around composable as modifier.
 */
class ShadowModifier(
    private val blurRadius : Float,
    private val offsetX : Float,
    private val offsetY : Float,
    private val cornerRadius : Float,
    private val color : Long,
) {

    @Composable
    operator fun invoke(p1: Modifier): Modifier {

        val objectState = rememberObject(remember { ObjectFactory(0) }) as Paint

        // The radius is given in dp and converted with the current density. For example, 4 dp at
        // density 2.5 gives 10 px.
        val blurPx = LocalDensity.current.run { blurRadius.dp.toPx() }
        // This is keyed on the pixel value, so a new filter is built only when the pixel size
        // changes.
        val blurMaskFilter : BlurMaskFilter = rememberObject(remember(blurPx) { BlurMaskFactory(blurPx) }) as BlurMaskFilter

        // Every value the drawer reads is a key, so changing any of them builds a new drawer.
        val shadowDrawer = remember(objectState, blurRadius, blurMaskFilter, color, offsetX, offsetY, cornerRadius) {
            ShadowDrawer(objectState, blurRadius, blurMaskFilter, color, offsetX, offsetY, cornerRadius)
        }

        return p1.drawBehind(shadowDrawer)
    }
}
