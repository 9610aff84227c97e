// foundation's background and clickable under the decompiled name a_2 (colours as packed Long; the last Int of
// d is the $default mask: bit 0 enabled, bit 1 onClickLabel, bit 2 role). Not a library class: it forwards.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(defaults and 1 != 0 || enabled, if (defaults and 2 != 0) null else onClickLabel) { onClick() }
}
