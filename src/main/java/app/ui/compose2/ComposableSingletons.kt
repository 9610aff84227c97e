/*
 * Holds composable lambdas as fields of a single object, so each caller gets the same lambda
 * instance. One delegates to DefaultContent, one draws a sheet drag handle, and the other five
 * emit nothing.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.DefaultContent
import app.ui.theme.LocalAppTheme

object ComposableSingletons {

    val lambda0: @Composable () -> Unit = {
        DefaultContent()
    }

    // Drag handle centered at the top of a sheet
    val lambda1: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 6.dp)) {
            // A 40 by 4 dp bar whose 2 dp corner radius is half its height, so both ends are fully
            // round. It sits centered horizontally inside the full-width box, 6 dp below that
            // box's top.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .background(LocalAppTheme.current.colors.dragHandle, RoundedCornerShape(2.dp))
                    .align(Alignment.Center)
            )
        }
    }

    val lambda2: @Composable () -> Unit = {
    }

    val lambda3: @Composable () -> Unit = {
    }

    val lambda4: @Composable () -> Unit = {
    }

    val lambda5: @Composable () -> Unit = {
    }

    val lambda6: @Composable () -> Unit = {
    }
}
