// Glance's Image and size in the form the decompiled widget layouts call them (their compiled names carry
// a hyphen, which Java cannot write), as GlanceCalls.kt does for Column and padding: value classes as
// their raw values, then composer, changed and the defaults mask (bits 2-4: modifier, content scale,
// colour filter).
@file:JvmName("GlanceImages")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size

fun size(modifier: GlanceModifier, size: Float): GlanceModifier = modifier.size(size.dp)

fun Image(
    provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier?, contentScale: Int, colorFilter: ColorFilter?,
    composer: Composer, changed: Int, defaults: Int,
) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    val scale = if (given(3)) listOf(ContentScale.Crop, ContentScale.Fit, ContentScale.FillBounds)[contentScale] else ContentScale.Fit
    composer.callComposable(@Composable {
        Image(provider, contentDescription, if (given(2)) modifier ?: GlanceModifier else GlanceModifier, scale, if (given(4)) colorFilter else null)
    })
}
