// foundation's RoundedCornerShape.kt under the decompiled name V.e_2: a = CircleShape, a(dp) and a(percent).
package V

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
