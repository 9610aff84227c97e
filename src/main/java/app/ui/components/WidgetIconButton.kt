package app.ui.components

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.unit.ColorProvider

/** An icon button of a widget: [icon] tinted [contentColor] on [backgroundColor]; a tap runs [onClick] unless it is [loading]. */
@Composable
fun WidgetIconButton(
    icon: ImageProvider,
    onClick: Action,
    modifier: GlanceModifier,
    loading: Boolean,
    backgroundColor: ColorProvider?,
    contentColor: ColorProvider,
) {
    var m = if (loading) modifier else modifier.clickable(onClick)
    if (backgroundColor != null) m = m.background(backgroundColor)
    Image(icon, null, m, colorFilter = ColorFilter.tint(contentColor))
}
