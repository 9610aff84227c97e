// Glance's Column and padding in the form the decompiled widget layouts call them (their compiled names
// carry a hyphen, which Java cannot write): value classes as their raw values, then composer, changed
// and the defaults mask (bit 0 = modifier).
@file:JvmName("GlanceCalls")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.padding

fun Column(
    modifier: GlanceModifier?, verticalAlignment: Int, horizontalAlignment: Int, content: ComposableLambda,
    composer: Composer, changed: Int, defaults: Int,
) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    val vertical = if (given(1)) listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)[verticalAlignment] else Alignment.Top
    val horizontal = if (given(2)) listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)[horizontalAlignment] else Alignment.Start
    composer.callComposable(@Composable {
        Column(if (given(0)) modifier ?: GlanceModifier else GlanceModifier, vertical, horizontal) { content.invoke(this, currentComposer, 1) }
    })
}

fun padding(modifier: GlanceModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): GlanceModifier {
    fun given(i: Int, v: Float) = if (defaults and (1 shl i) == 0) v else 0f
    return modifier.padding(given(0, start).dp, given(1, top).dp, given(2, end).dp, given(3, bottom).dp)
}

fun padding(modifier: GlanceModifier, horizontal: Float, vertical: Float): GlanceModifier =
    modifier.padding(horizontal.dp, vertical.dp)
