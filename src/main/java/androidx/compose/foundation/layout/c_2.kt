// foundation-layout's size modifiers under the decompiled name c_2: fields a/b/c = fillMaxWidth/Height/Size(),
// functions b height, k width, g size, h size(width, height), m wrapContentHeight(align; $default).
// Not a library class: the decompiled code calls these names; each forwards to the library function.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun h(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun m(modifier: Modifier, align: Alignment.Vertical?, defaults: Int): Modifier =
        modifier.wrapContentHeight(if (defaults and 1 != 0 || align == null) Alignment.CenterVertically else align)
}
