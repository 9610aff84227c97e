// Compose graphics' RectangleShape.kt under the decompiled name A0.H_2 (a = RectangleShape).
package A0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object H_2 {
    @JvmField val a: Shape = RectangleShape
}
