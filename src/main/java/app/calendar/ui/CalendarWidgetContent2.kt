/*
 * Draws one of two fixed Glance layouts into a widget column, chosen by the integer kind. One
 * layout has a refresh icon, an explanatory message and a button that requests calendar
 * permissions; the other has an icon and a no-events message. Colors come from
 * ThemeDefaults.localColors and strings from LocalContext, so both follow the theme and resources
 * current at each composition. Clicks are handed to Glance action callbacks and are not handled
 * here.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.ButtonDefaults
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.R
import app.theme.ThemeDefaults
import app.ui.components.WidgetIconButton
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRefreshAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRequestPermissionsAction

// Column content of the calendar widget: kind 0 asks for calendar permissions, any other kind shows the empty state.
class CalendarWidgetContent(
    val kind: Int,
) {
    /**
     * Emits children one after another into the surrounding container: three for kind 0 (icon
     * button, message, button) and two otherwise (image, message).
     */
    @Composable
    operator fun invoke(
        column: ColumnScope,
    ) {
        // Only 0 selects the permission layout; 1, negative numbers and every other value fall
        // through to the empty state.
        when (kind) {
            0 -> {
                val colors = ThemeDefaults.localColors.current
                // The dark drawable is used only when the current palette is equal to
                // ThemeDefaults.dark; any other palette, including a custom one, gets the light
                // icon.
                val refreshIcon = if (colors == ThemeDefaults.dark) R.drawable.calendar_widget_refresh_icon_dark else R.drawable.calendar_widget_refresh_icon_light
                val refreshIconPainter = ImageProvider(refreshIcon)

                // Tapping the 20dp refresh icon runs CalendarWidgetRefreshAction through Glance's
                // callback mechanism.
                WidgetIconButton(
                    refreshIconPainter,
                    actionRunCallback<CalendarWidgetRefreshAction>(),
                    GlanceModifier.size(20.dp),
                    false,
                    null,
                    ColorProvider(colors.palette.base),
                )
                // The message is centered and capped at three lines, with 6dp above and 12dp below
                // to separate it from the icon and the button.
                Text(
                    text = LocalContext.current.getString(R.string.widget_calendar_request_permissions_message),
                    modifier = GlanceModifier.padding(top = 6.dp, bottom = 12.dp),
                    style = TextStyle(
                        color = ColorProvider(ThemeDefaults.localColors.current.textColors.secondary),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                    maxLines = 3,
                )
                // Tapping runs CalendarWidgetRequestPermissionsAction. Its colors come from the
                // same composition local as colors above, so they match the icon's theme.
                Button(
                    text = LocalContext.current.getString(R.string.widget_calendar_request_permissions_title),
                    onClick = actionRunCallback<CalendarWidgetRequestPermissionsAction>(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ColorProvider(ThemeDefaults.localColors.current.surfaces.background),
                        contentColor = ColorProvider(ThemeDefaults.localColors.current.textColors.primary),
                    ),
                    style = TextStyle(
                        fontSize = 12.sp,
                    ),
                )
            }

            else -> {
                // The content description is a fixed literal, not a localized string resource.
                Image(
                    provider = ImageProvider(R.drawable.empty_calendar_icon),
                    contentDescription = "no_events",
                    modifier = GlanceModifier.size(50.dp).padding(bottom = 16.dp),
                )
                // Uses 14sp normal weight and has no padding of its own; the gap above it comes
                // from the image's 16dp bottom padding.
                Text(
                    text = LocalContext.current.getString(R.string.calendar_widget_no_events_message),
                    style = TextStyle(
                        color = ColorProvider(ThemeDefaults.localColors.current.textColors.secondary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    ),
                    maxLines = 3,
                )
            }
        }
    }

    /**
     * Shared instances for the two layouts. NoEvents passes 1, but any nonzero kind renders the
     * same.
     */
    companion object {
        val PermissionsRequest = CalendarWidgetContent(0)
        val NoEvents = CalendarWidgetContent(1)
    }
}
