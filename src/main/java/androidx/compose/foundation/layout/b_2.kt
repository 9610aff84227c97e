// foundation-layout's padding and offset under the decompiled name b_2 (dp values as Float; the last Int
// of the $default forms marks the parameters left at their default, bit 0 = first after the modifier).
// Not a library class: the decompiled code calls these names; each forwards to the library function.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun h(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    @JvmStatic fun g(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, if (defaults and 2 != 0) 0.dp else y.dp)
}
